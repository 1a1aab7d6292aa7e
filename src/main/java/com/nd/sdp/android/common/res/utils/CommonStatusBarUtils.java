/*
 * Reads colorPrimaryDark from the activity's theme and sets it as the window's status bar color.
 */
package com.nd.sdp.android.common.res.utils;

import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Build;

/**
 * 状态栏颜色。
 */
public final class CommonStatusBarUtils {

    private CommonStatusBarUtils() {
    }

    /**
     * 把状态栏设为页面主题的 colorPrimaryDark（5.0 以下系统不能设置）。
     */
    public static void setDefaultWindowStatusBarColor(Activity activity) {
        // Window.setStatusBarColor exists only from API 21 onward.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        TypedArray array = activity.obtainStyledAttributes(
                new int[]{android.support.v7.appcompat.R.attr.colorPrimaryDark});
        try {
            // Index 0 is the only attribute requested. A theme without it leaves the status bar
            // color unchanged.
            if (array.hasValue(0)) {
                activity.getWindow().setStatusBarColor(array.getColor(0, 0));
            }
        } finally {
            // The array is recycled in finally, so it goes back to its pool even if setting the
            // color throws.
            array.recycle();
        }
    }
}
