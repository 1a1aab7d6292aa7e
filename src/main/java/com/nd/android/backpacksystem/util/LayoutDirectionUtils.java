/*
 * Reads the layout direction from the activity's current configuration.
 */
package com.nd.android.backpacksystem.util;

import android.app.Activity;
import android.content.res.Configuration;

/**
 * 界面方向。
 */
public final class LayoutDirectionUtils {

    private LayoutDirectionUtils() {
    }

    /**
     * @return 界面是否从右向左排列（如阿拉伯语）
     */
    public static boolean isRtl(Activity activity) {
        Configuration configuration = activity.getResources().getConfiguration();
        // Configuration.getLayoutDirection needs API level 17 or later.
        return configuration.getLayoutDirection() == android.view.View.LAYOUT_DIRECTION_RTL;
    }
}
