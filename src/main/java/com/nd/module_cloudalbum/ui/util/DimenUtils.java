/*
 * Reads the screen width in pixels and converts dip values to pixels from the display metrics.
 */
package com.nd.module_cloudalbum.ui.util;

import android.content.Context;

/**
 * 尺寸换算。
 */
public final class DimenUtils {

    private DimenUtils() {
    }

    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dip) {
        // Adding 0.5 before truncation rounds positive values to the nearest pixel. For example, 3
        // dip at density 1.5 is 4.5, plus 0.5 gives 5.0, which truncates to 5.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
