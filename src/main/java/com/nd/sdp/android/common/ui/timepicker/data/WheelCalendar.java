/*
 * Copies year, month and day out of a Calendar for the wheels. A ChineseCalendar contributes its
 * lunar fields, and any other Calendar contributes its solar fields with the month shifted to
 * start at 1.
 */
package com.nd.sdp.android.common.ui.timepicker.data;

import java.util.Calendar;

/**
 * 滚轮用的年、月（1 起）、日。农历日期取农历的年、月（闰月为负）、日。
 */
public class WheelCalendar {

    public int year;
    public int month;
    public int day;

    public WheelCalendar(Calendar calendar) {
        setData(calendar);
    }

    public void setData(Calendar calendar) {
        // The ChineseCalendar check must come first because it is also a Calendar.
        if (calendar instanceof ChineseCalendar) {
            year = calendar.get(ChineseCalendar.CHINESE_YEAR);
            month = calendar.get(ChineseCalendar.CHINESE_MONTH);
            day = calendar.get(ChineseCalendar.CHINESE_DATE);
        } else {
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }
    }
}
