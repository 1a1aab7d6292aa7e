/*
 * Calendar helpers for the picker: they build a calendar from a 1-based month, compare a wheel
 * date field by field, and give a month's length.
 */
package com.nd.sdp.android.common.ui.timepicker.util;

import com.nd.sdp.android.common.ui.timepicker.data.WheelCalendar;
import com.nd.sdp.android.common.ui.timepicker.data.WheelCalendarWithTime;

import java.util.Calendar;

public final class DateAndTimeUtil {

    private DateAndTimeUtil() {
    }

    /**
     * @param month 月，从 1 起
     * @return 该时刻（秒为 0）的 Calendar
     */
    public static Calendar initCalendar(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time so that only the given fields count, and seconds and
        // milliseconds become 0.
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute, 0);
        return calendar;
    }

    /**
     * @param values 依次为年、月、日、时、分，给出几项比较几项
     * @return 滚轮日期的前几项是否都等于 values
     */
    public static boolean isTimeEquals(WheelCalendar calendar, int... values) {
        // A plain WheelCalendar counts as hour 0 and minute 0.
        int[] fields = {calendar.year, calendar.month, calendar.day,
                calendar instanceof WheelCalendarWithTime ? ((WheelCalendarWithTime) calendar).hour : 0,
                calendar instanceof WheelCalendarWithTime ? ((WheelCalendarWithTime) calendar).minute : 0};
        // Only as many fields as values are compared, so isTimeEquals(c, 2020, 5) checks year and
        // month only; more than five values overruns fields and throws.
        for (int i = 0; i < values.length; i++) {
            if (fields[i] != values[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * @param month 月，从 1 起
     */
    public static int getMaxDayOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // Gives the month's true length from the calendar, for example 29 for year 2020 and month
        // 2, and 28 for 2021 and 2.
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
