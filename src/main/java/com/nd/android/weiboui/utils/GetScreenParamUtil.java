/*
 * Returns the display width and height in pixels from the context's display metrics, which change
 * with orientation.
 */
package com.nd.android.weiboui.utils;

import android.content.Context;

/**
 * 屏幕尺寸（像素）。
 */
public final class GetScreenParamUtil {

    private GetScreenParamUtil() {
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
