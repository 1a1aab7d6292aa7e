/*
 * Wraps a Context together with an optional skin, and turns resource ids through that skin when
 * one is present.
 */
package com.nd.android.skin.loader;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * 页面上下文：页面的 Context 加上它所用的皮肤。
 */
public class PageContext extends ContextWrapper implements SkinContext {

    private final SkinContext mSkinContext;

    public PageContext(Context base, SkinContext skinContext) {
        super(base);
        mSkinContext = skinContext;
    }

    /**
     * @return 系统皮肤（应用自带的资源）
     */
    public static SkinContext getSystemSkinContext() {
        return SkinManager.getInstance().getSystemSkinContext();
    }

    @Override
    public int convertResourceId(int resId) {
        // With no skin the id comes back unchanged. This is how the system skin built by
        // SkinManager keeps the app's own resources.
        return mSkinContext == null ? resId : mSkinContext.convertResourceId(resId);
    }
}
