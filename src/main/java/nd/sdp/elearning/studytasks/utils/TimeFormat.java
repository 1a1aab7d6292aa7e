/*
 * Formats a Date as year-month-day and 24-hour time in the default locale.
 */
package nd.sdp.elearning.studytasks.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间显示。
 */
public final class TimeFormat {

    private TimeFormat() {
    }

    /**
     * @return 如 2018-01-23 14:05
     */
    public static String formatToYmdhm(Date date) {
        // A new formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe;
        // 2:05 pm prints as 14:05.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date);
    }
}
