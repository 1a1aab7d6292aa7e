/*
 * Converts between Gregorian dates and Chinese lunar dates for 1900 to 2100, and names lunar
 * years, months and days in Chinese. Both conversions count whole days from BASE_MILLIS:
 * solarToLunar walks forward through lunar years and then months, subtracting their lengths, and
 * lunarToSolar adds up the same lengths and turns the total back into a calendar date. Year and
 * month lengths come only from LUNAR_INFO, through monthsOf, daysOfYear and the month-length
 * method. Every date is built in UTC, so each day is exactly DAY_MILLIS long.
 */
package com.nd.sdp.android.common.ui.timepicker.util;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * 农历计算（1900–2100）。每年一项：低 4 位为闰月（0 为无闰月），第 16 位为闰月大小
 * （1 为 30 天），第 15 至 4 位依次为正月至腊月的大小。农历 1900 年正月初一为公历 1900-01-31。
 */
public final class ChineseCalendarUtil {

    private static final int MIN_YEAR = 1900;
    /**
     * Holds one entry per year from MIN_YEAR on, 201 in all, so the years run from 1900 to 2100.
     */
    private static final int[] LUNAR_INFO = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977,
            0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,
            0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,
            0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5b0, 0x14573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0,
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6,
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570,
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0,
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
            0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930,
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530,
            0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0,
            0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0,
            0x0a2e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4,
            0x052d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0,
            0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160,
            0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252,
            0x0d520};
    private static final String GAN = "甲乙丙丁戊己庚辛壬癸";
    private static final String ZHI = "子丑寅卯辰巳午未申酉戌亥";
    private static final String[] MONTH_NAMES = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    /**
     * Indexed by day / 10, so 1 to 9 take the first prefix and 21 to 29 the third.
     */
    private static final String[] DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] DAY_UNITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    /**
     * This is a fixed day length, which holds only because every millisecond value here is in UTC,
     * where days have no daylight-saving changes.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    /** 公历 1900-01-31（UTC）的毫秒数 */
    private static final long BASE_MILLIS = utcMillis(1900, 1, 31);

    private ChineseCalendarUtil() {
    }

    private static long utcMillis(int year, int month, int day) {
        Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        // clear() drops the time of day the calendar starts with, so the result is midnight, and
        // differences between two dates divide evenly by DAY_MILLIS.
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }

    /**
     * A year outside 1900 to 2100 indexes past the table and throws
     * ArrayIndexOutOfBoundsException.
     */
    private static int info(int year) {
        return LUNAR_INFO[year - MIN_YEAR];
    }

    /**
     * @return 该年的闰月，以负数表示（如闰四月为 -4）；无闰月为 0
     */
    public static int getMonthLeapByYear(int year) {
        return -(info(year) & 0xf);
    }

    /**
     * @param month 农历月，闰月为负
     * @return 该月的天数（29 或 30）
     */
    public static int getSumOfDayInMonthForLunarByMonthLunar(int year, int month) {
        if (month < 0) {
            return (info(year) & 0x10000) != 0 ? 30 : 29;
        }
        // The mask moves one bit lower for each month: month 1 tests 0x8000 and month 12 tests
        // 0x10.
        return (info(year) & (0x10000 >> month)) != 0 ? 30 : 29;
    }

    /**
     * @return 农历年的月份依次排列（闰月紧随其同名月之后）
     */
    private static int[] monthsOf(int year) {
        int leap = -getMonthLeapByYear(year);
        // A leap year has 13 slots, and the leap month is stored as its negative right after the
        // month of the same number.
        int[] months = new int[leap == 0 ? 12 : 13];
        int index = 0;
        for (int month = 1; month <= 12; month++) {
            months[index++] = month;
            if (month == leap) {
                months[index++] = -month;
            }
        }
        return months;
    }

    private static int daysOfYear(int year) {
        int days = 0;
        for (int month : monthsOf(year)) {
            days += getSumOfDayInMonthForLunarByMonthLunar(year, month);
        }
        return days;
    }

    /**
     * @return 公历日期（月从 1 起）对应的 {农历年, 农历月（闰月为负）, 农历日}
     */
    public static int[] solarToLunar(int year, int month, int day) {
        // This gives whole days since lunar 1900-01-01. For example, the solar date 1900-02-01
        // gives offset 1 and so lunar day 2 of the first month.
        int offset = (int) ((utcMillis(year, month, day) - BASE_MILLIS) / DAY_MILLIS);
        int lunarYear = MIN_YEAR;
        while (offset >= daysOfYear(lunarYear)) {
            offset -= daysOfYear(lunarYear);
            lunarYear++;
        }
        // The offset is now within lunarYear, and each month's length is taken off in order, leap
        // month included, until the offset falls inside a month.
        for (int lunarMonth : monthsOf(lunarYear)) {
            int days = getSumOfDayInMonthForLunarByMonthLunar(lunarYear, lunarMonth);
            if (offset < days) {
                return new int[]{lunarYear, lunarMonth, offset + 1};
            }
            offset -= days;
        }
        // After the year loop the offset is smaller than the year's total, so some month always
        // returns first. This throw gives the method an exit on every path.
        throw new IllegalStateException("lunar year " + lunarYear + " has too few days");
    }

    /**
     * @param month 农历月，闰月为负；该年没有这个闰月时按同名月计
     * @return 农历日期对应的 {公历年, 公历月（从 1 起）, 公历日}；日超出该月时顺延
     */
    public static int[] lunarToSolar(int year, int month, int day) {
        long offset = 0;
        for (int y = MIN_YEAR; y < year; y++) {
            offset += daysOfYear(y);
        }
        // A leap month that the year lacks becomes the ordinary month of the same number. For
        // example, -4 in a year without a leap month is read as 4.
        if (month < 0 && getMonthLeapByYear(year) != month) {
            month = -month;
        }
        for (int m : monthsOf(year)) {
            if (m == month) {
                break;
            }
            offset += getSumOfDayInMonthForLunarByMonthLunar(year, m);
        }
        Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        // Lunar 1900, month 1, day 1 gives offset 0, which is BASE_MILLIS, or 1900-01-31. A day
        // past the month's end just adds days and runs into the next month.
        calendar.setTimeInMillis(BASE_MILLIS + (offset + day - 1) * DAY_MILLIS);
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)};
    }

    /**
     * @return 干支纪年，如 2020 年为“庚子年”
     */
    public static String getLunarNameOfYear(int year) {
        // The sixty-year cycle is counted from year 4. For 2020, 2016 % 10 = 6 picks 庚 and 2016 %
        // 12 = 0 picks 子.
        return "" + GAN.charAt((year - 4) % 10) + ZHI.charAt((year - 4) % 12) + "年";
    }

    /**
     * @return 月名（不带“月”），如“正”、“冬”、“闰四”
     */
    public static String getLunarNameOfMonth(int month) {
        return month < 0 ? "闰" + MONTH_NAMES[-month - 1] : MONTH_NAMES[month - 1];
    }

    /**
     * @param monthLeap 闰月（负数）
     * @return 该年 13 个月的月名，闰月在其同名月之后
     */
    public static String[] getLunarMonthsNamesWithLeap(int monthLeap) {
        // The array always has 13 slots, one for each month plus the given leap month.
        String[] names = new String[13];
        int index = 0;
        for (int month = 1; month <= 12; month++) {
            names[index++] = getLunarNameOfMonth(month);
            if (month == -monthLeap) {
                names[index++] = getLunarNameOfMonth(-month);
            }
        }
        return names;
    }

    /**
     * @return 日名，如“初一”、“十五”、“廿三”、“三十”
     */
    public static String getLunarNameOfDay(int day) {
        // Under the general rule below, 10 would become 十十 and 20 would become 廿十, so both are
        // named here.
        if (day == 10) {
            return "初十";
        }
        if (day == 20) {
            return "二十";
        }
        if (day == 30) {
            return "三十";
        }
        // For example, 23 gives DAY_TENS[2] = 廿 and DAY_UNITS[22 % 10] = 三, which makes 廿三.
        return DAY_TENS[day / 10] + DAY_UNITS[(day - 1) % 10];
    }
}
