/*
 * Converts the instant of a Gregorian Calendar to a lunar month and day text using ICU's
 * ChineseCalendar and two tables of Chinese numerals.
 */
package com.nd.module_birthdaywishes.sdk.utils;

import android.content.Context;
import android.icu.util.ChineseCalendar;

import java.util.Calendar;

/**
 * 农历日期，如“农历冬月十七”。
 */
public final class BirthdayWishesLunarUtils {

    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    private BirthdayWishesLunarUtils() {
    }

    public static String getLunarDate(Context context, Calendar calendar) {
        ChineseCalendar lunar = new ChineseCalendar();
        lunar.setTimeInMillis(calendar.getTimeInMillis());
        // ICU months are 0-based, so index 10 picks 冬 and 11 picks 腊; a leap month gets the 闰
        // prefix.
        int month = lunar.get(ChineseCalendar.MONTH);
        int day = lunar.get(ChineseCalendar.DAY_OF_MONTH);
        boolean leap = lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
        return "农历" + (leap ? "闰" : "") + MONTHS[month] + "月" + dayName(day);
    }

    /**
     * @return 初一…初十、十一…十九、二十、廿一…廿九、三十
     */
    static String dayName(int day) {
        // Worked cases: 7 gives 初七, 10 gives 初十, 17 gives 十七 via DIGITS[6], 20 gives 二十, 25 gives
        // 廿五 via DIGITS[4], and 30 falls through to 三十.
        if (day <= 10) {
            return "初" + DIGITS[day - 1];
        } else if (day < 20) {
            return "十" + DIGITS[day - 11];
        } else if (day == 20) {
            return "二十";
        } else if (day < 30) {
            return "廿" + DIGITS[day - 21];
        }
        return "三十";
    }
}
