/*
 * Formats timestamps and builds the list of weeks offered for browsing history. Each getWeekArray
 * overload ends in the range version. That version starts at the week containing the end time and
 * steps back one week at a time, newest first, until the week containing the start time has been
 * added. Week boundaries follow the default locale's first day of week.
 */
package com.nd.android.weiboui.utils.common;

import android.content.Context;
import android.text.TextUtils;

import com.nd.android.weiboui.R;
import com.nd.android.weiboui.bean.HistoryTimeInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 时间的显示与历史选择中的周。
 */
public final class DateUtils {

    private static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm";

    private DateUtils() {
    }

    /**
     * @param format 格式，空时为 yyyy-MM-dd HH:mm
     */
    public static String timeStamp2Date(long time, String format) {
        // A new formatter on every call, using the default time zone and locale.
        return new SimpleDateFormat(TextUtils.isEmpty(format) ? DEFAULT_FORMAT : format, Locale.getDefault())
                .format(new Date(time));
    }

    /**
     * @return 一年中（到今天为止）的各周，新的在前
     */
    public static List<HistoryTimeInfo> getWeekArray(Context context, int year) {
        Calendar start = Calendar.getInstance();
        // clear() zeroes every field, so the start is midnight on the first of January.
        start.clear();
        start.set(year, Calendar.JANUARY, 1);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.YEAR, 1);
        // Ends at the last millisecond of the year or now, whichever is earlier, so the current
        // year lists only weeks up to today.
        return getWeekArray(context, start.getTimeInMillis(), Math.min(end.getTimeInMillis() - 1, System.currentTimeMillis()));
    }

    /**
     * @return 从 earliest 所在的周到本周（isStart）或从本周起往前的各周
     */
    public static List<HistoryTimeInfo> getWeekArray(Context context, long earliestWeekTime, boolean isStart) {
        return isStart ? getWeekArray(context, earliestWeekTime, System.currentTimeMillis())
                : getWeekArray(context, System.currentTimeMillis(), System.currentTimeMillis());
    }

    /**
     * @return start 与 end 之间的各周（“m 月第 w 周”与该周开始的时间），新的在前
     */
    public static List<HistoryTimeInfo> getWeekArray(Context context, long startWeekTime, long endWeekTime) {
        List<HistoryTimeInfo> weeks = new ArrayList<HistoryTimeInfo>();
        Calendar week = Calendar.getInstance();
        week.setTimeInMillis(endWeekTime);
        // Moves back to the locale's first day of the week at midnight, e.g. a Thursday end time
        // with Monday-first weeks gives that week's Monday.
        week.set(Calendar.DAY_OF_WEEK, week.getFirstDayOfWeek());
        week.set(Calendar.HOUR_OF_DAY, 0);
        week.set(Calendar.MINUTE, 0);
        week.set(Calendar.SECOND, 0);
        week.set(Calendar.MILLISECOND, 0);
        // A week is kept while its end lies after the start time, so the week containing
        // startWeekTime is included; if the start is later than the end of the first week, the
        // list is empty.
        while (week.getTimeInMillis() + 7L * 24 * 3600 * 1000 > startWeekTime) {
            HistoryTimeInfo info = new HistoryTimeInfo();
            // The label uses the month and week-of-month of the week's first day, so a week
            // spanning two months is named by the earlier month.
            info.setText(context.getString(R.string.weibo_format_month_week, week.get(Calendar.MONTH) + 1,
                    week.get(Calendar.WEEK_OF_MONTH)));
            info.setTimestramp(week.getTimeInMillis());
            weeks.add(info);
            // Steps back seven days; Calendar handles the change of month or year.
            week.add(Calendar.WEEK_OF_YEAR, -1);
        }
        return weeks;
    }
}
