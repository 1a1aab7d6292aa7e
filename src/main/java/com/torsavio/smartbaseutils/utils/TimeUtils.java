/*
 * Converts between date strings, Date objects and epoch milliseconds. Each call builds a fresh
 * SimpleDateFormat with Locale.US, and parsing and formatting use the device's default time zone.
 * getFriendlyDate compares a time with the start of today and the starts of this year and next
 * year, and picks one of three formats from that.
 */
package com.torsavio.smartbaseutils.utils;

import android.text.TextUtils;

import com.nd.sdp.imapp.fix.Hack;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    public static final String FORMAT_STYLE_Y = "yyyy";//年份显示
    public static final String FORMAT_STYLE_YM = "yyyy-MM";//带中横线，年月显示
    public static final String FORMAT_STYLE_YMD = "yyyy-MM-dd";//带中横线，年月日显示
    public static final String FORMAT_STYLE_FULL = "yyyy-M-d HH:mm";//完整的中式显示格式，采用24小时制
    public static final String FORMAT_STYLE_F_MID = "M-d HH:mm";//缩略的中式显示格式，采用24小时制
    public static final String FORMAT_STYLE_F_SIMPLE = "HH:mm";//HH:mm显示
    public static final String FORMAT_STYLE_ISO8601 = "yyyy-MM-dd'T'HH:mm:ss.SSSz";// ISO8601

    public TimeUtils() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    private static SimpleDateFormat getSimpleDateFormat(final String format) {
        // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe.
        // Locale.US keeps digits and names the same whatever the device language is.
        return new SimpleDateFormat(format, Locale.US);
    }

    /**
     * Convert date time in string to millis.
     *
     * @param date
     * @param format
     * @return millis of {@param date}
     * @throws ParseException
     */
    public static long getMillis(final String date, final String format) throws ParseException {
        SimpleDateFormat simpleDateFormat = getSimpleDateFormat(format);
        Date             newDate          = simpleDateFormat.parse(date);
        // parse throws ParseException when the start of the text does not match the format.
        return newDate.getTime();
    }

    /**
     * @param dateString
     * @param format
     * @return
     * @throws ParseException
     */
    public static Date stringToDate(final String dateString, final String format) throws ParseException {
        SimpleDateFormat simpleDateFormat = getSimpleDateFormat(format);
        return simpleDateFormat.parse(dateString);
    }

    /**
     * Date to string
     *
     * @param date
     * @param format
     * @return
     */
    public static String dateToString(final Date date, final String format) {
        SimpleDateFormat simpleDateFormat = getSimpleDateFormat(format);
        return simpleDateFormat.format(date);
    }

    /**
     * Millis to date string with given format
     *
     * @param millis
     * @param format
     * @return date string of {@param millis} that converted in {@param format}
     */
    public static String millasToDate(final long millis, final String format) {
        // The millis are formatted in the device's default time zone.
        Date newDate = new Date(millis);
        return dateToString(newDate, format);
    }

    /**
     * 将日期转化成表现时间.规则见 {@see getFriendlyDate(final String, final String)}
     *
     * 输入时间格式yyyy-MM-dd'T'HH:mm:ss.SSSz(ISO8601)
     *
     * @param dateString
     * @return 表现时间
     * @throws ParseException
     */
    public static String getAppFriendlyDate(final String dateString) throws ParseException {
        // A null or empty string gives "" without any parsing.
        return TextUtils.isEmpty(dateString) ? "" : getFriendlyDate(dateString, FORMAT_STYLE_ISO8601);
    }

    /**
     * 将日期转化成表现时间.规则见 {@see getFriendlyDate(final long)}
     * @param dateString
     * @param inputPattern
     * @return 表现时间
     * @throws ParseException
     */
    public static String getFriendlyDate(final String dateString, final String inputPattern) throws ParseException {
        // Only null is caught here. An empty string reaches parse and throws ParseException.
        if (dateString == null) {
            return "";
        }
        long dateMillis = getMillis(dateString, inputPattern);
        return getFriendlyDate(dateMillis);
    }

    /**
     * 将日期转化成表现时间.
     *
     * 今天:不显示年月日, 统一采用HH:mm格式;
     * 今年:显示月日, 采用M-d HH:mm格式;
     * 年份变化:显示年月日, 采用yyyy-M-d HH:mm格式;
     *
     * @param dateMillis
     * @return 表现时间
     */
    public static String getFriendlyDate(final long dateMillis) {
        long currentDayMillis     = getCurrentFirstDate().getTime();
        long currentFirsDayYearMillis        = getYearFirstDate(Calendar.getInstance()
                                                                        .get(Calendar.YEAR)).getTime();
        long nextFirsDayYearMillis        = getYearFirstDate(Calendar.getInstance()
                                                                        .get(Calendar.YEAR) + 1).getTime();
        // Anything after the end of today shows M-d HH:mm, or the full form once it is past the
        // start of next year. Times during today show HH:mm. Anything before today shows M-d HH:mm
        // within this year and the full form before it. For example, 3 hours after today's
        // midnight prints HH:mm, yesterday at noon prints M-d HH:mm, and last year prints yyyy-M-d
        // HH:mm. Both limits are strict, so exactly midnight today falls into the
        // earlier-this-year case.
        return dateMillis > currentDayMillis + 24 * 60 * 60 * 1000 ? (
                dateMillis > nextFirsDayYearMillis ? millasToDate(dateMillis, FORMAT_STYLE_FULL)
                        : millasToDate(dateMillis,
                                       FORMAT_STYLE_F_MID))
                : (dateMillis > currentDayMillis ? millasToDate(dateMillis, FORMAT_STYLE_F_SIMPLE)
                        : (dateMillis > currentFirsDayYearMillis
                                ? millasToDate(dateMillis,
                                               FORMAT_STYLE_F_MID)
                                : millasToDate(dateMillis,
                                               FORMAT_STYLE_FULL)));
    }
    public static Date getYearFirstDate(int year) {
        Calendar calendar = Calendar.getInstance();
        // Clearing first zeroes every other field, so the result is midnight on January 1 of that
        // year in the default time zone. Without it, the current month, day and time would remain.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        Date currYearFirst = calendar.getTime();
        return currYearFirst;
    }
    /**
     * 获取当天的开始时间
     * @return
     */
    public static Date getCurrentFirstDate() {
        Calendar todayStart = Calendar.getInstance();
        int year = todayStart.get(Calendar.YEAR);
        int month = todayStart.get(Calendar.MONTH);
        int day = todayStart.get(Calendar.DATE);
        // Only year, month and day are set again after the clear, so the hour, minute, second and
        // millisecond drop to zero, which gives today's midnight.
        todayStart.clear();
        todayStart.set(Calendar.YEAR, year);
        todayStart.set(Calendar.MONTH, month);
        todayStart.set(Calendar.DATE, day);
        Date todayStarts = todayStart.getTime();
        return todayStarts;
    }
}
