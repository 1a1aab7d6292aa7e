/*
 * Thin wrappers over ContextCompat for colors and drawables, plus a drawable lookup through
 * AppFactory's application context for when no context is at hand.
 */
package com.nd.sdp.android.common.res.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.nd.smartcan.appfactory.AppFactory;

/**
 * 按当前皮肤取颜色与图片。应用只有一套皮肤，取的就是应用资源中的值。
 */
public final class CommonSkinUtils {

    private CommonSkinUtils() {
    }

    public static int getColor(Context context, int colorRes) {
        // ContextCompat picks the themed or unthemed resource call that fits the device's API
        // level.
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * @return null for id 0 (no image)
     */
    public static Drawable getDrawable(Context context, int drawableRes) {
        // Id 0 is caught here because a resource lookup with id 0 throws
        // Resources.NotFoundException.
        if (drawableRes == 0) {
            return null;
        }
        return ContextCompat.getDrawable(context, drawableRes);
    }

    /**
     * 用应用的 Context 取图片。
     */
    public static Drawable getDrawable(int drawableRes) {
        return getDrawable(AppFactory.instance().getApplicationContext(), drawableRes);
    }
}
