/*
 * Converts dip values to whole pixels for the current display density.
 */
package utils;

import android.content.Context;

/**
 * 屏幕尺寸换算。
 */
public final class DisplayUtil {

    private DisplayUtil() {
    }

    public static int dip2px(Context context, float dip) {
        // Adding 0.5 before truncating rounds positive values: 3 dip at density 1.5 is 4.5, giving
        // 5.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
