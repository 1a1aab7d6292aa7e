package com.nd.android.skin.loader;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * 皮肤上下文：把应用的资源 id 换成皮肤中的资源，并给出皮肤的主题与图片。
 */
public interface SkinContext {

    /**
     * @return 皮肤中与 resId 对应的资源 id
     */
    int convertResourceId(int resId);

    Resources.Theme getTheme();

    Drawable getDrawable(int resId);
}
