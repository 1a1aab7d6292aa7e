/*
 * Formats dates as text and converts server time text into a layout the caller chooses. The input
 * may be epoch milliseconds or one of several known layouts; when nothing matches, the input comes
 * back unchanged.
 */
package com.nd.smartcan.commons.util.helper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化。
 */
public final class DateUtil {

    /** 年月日时分 */
    public static final String NOW_DATE = "yyyy-MM-dd HH:mm";
    /** 服务端时间格式 */
    private static final String[] SERVER_FORMATS = {"yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssZ",
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};

    private DateUtil() {
    }

    public static String getDateFormatString(Date date, String format) {
        // A new formatter is made on each call because SimpleDateFormat instances are not safe to
        // share between threads. Output uses the default locale and time zone.
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    /**
     * @return 当前时间，yyyy-MM-dd HH:mm:ss
     */
    public static String getTime() {
        return getDateFormatString(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 把服务端时间文本（或毫秒数）按 format 格式化；不能解析时原样返回。
     */
    public static String getStringToDateStr(String time, String format) {
        if (time == null) {
            return "";
        }
        // Text of ten or more digits is taken as epoch milliseconds rather than layout text.
        if (time.matches("\\d{10,}")) {
            return getDateFormatString(new Date(Long.parseLong(time)), format);
        }
        // Layouts are tried in array order and the first that parses wins. Date-only text fails
        // the three layouts that need a time and is read by the last one.
        for (String serverFormat : SERVER_FORMATS) {
            try {
                return getDateFormatString(new SimpleDateFormat(serverFormat, Locale.US).parse(time), format);
            } catch (ParseException e) {
                // 试下一个格式
            }
        }
        return time;
    }
}
