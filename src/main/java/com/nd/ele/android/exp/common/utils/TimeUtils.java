package com.nd.ele.android.exp.common.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The services' times (ISO 8601, e.g. 2024-05-01T08:00:00.000+0800) and their display.
 */
public class TimeUtils {

    private static final String ISO_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    /**
     * @return the time in milliseconds, or 0 when empty or unreadable
     */
    public static long formatLong(String time) {
        Date date = parse(time);
        return date == null ? 0 : date.getTime();
    }

    /**
     * @return the time as month-day hour:minute in the device's zone, e.g. 05-01 08:00; "" when
     * empty or unreadable
     */
    public static String dateToMDhhmmString(String time) {
        Date date = parse(time);
        return date == null ? "" : new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(date);
    }

    private static Date parse(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        try {
            return new SimpleDateFormat(ISO_FORMAT, Locale.US).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }
}
