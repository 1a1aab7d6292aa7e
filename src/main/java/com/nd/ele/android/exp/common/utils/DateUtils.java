package com.nd.ele.android.exp.common.utils;

import android.content.Context;

import com.nd.ele.android.exp.common.R;

/**
 * Durations for display.
 */
public class DateUtils {

    /**
     * @param seconds a duration in seconds
     * @return hours:minutes:seconds, e.g. 3725 gives 1:02:05
     */
    public static String formatRemainTime(Context context, long seconds) {
        long value = Math.max(0, seconds);
        return context.getString(R.string.ele_exp_common_time_format, value / 3600, value % 3600 / 60, value % 60);
    }
}
