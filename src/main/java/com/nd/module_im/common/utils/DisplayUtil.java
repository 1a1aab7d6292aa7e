/*
 * Reads the screen size in pixels and converts dip values to pixels using the context's display
 * metrics.
 */
package com.nd.module_im.common.utils;

import android.content.Context;

public final class DisplayUtil {

    private DisplayUtil() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(Context context, float dip) {
        // Adding 0.5 rounds positive results to the nearest pixel: 3 dip at density 1.5 gives 4.5
        // + 0.5, which the cast turns into 5.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
