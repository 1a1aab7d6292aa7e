/*
 * Extends the wheel date with hour and minute, which are always read from the solar fields.
 */
package com.nd.sdp.android.common.ui.timepicker.data;

import java.util.Calendar;

/**
 * 滚轮用的年、月、日、时、分
 */
public class WheelCalendarWithTime extends WheelCalendar {

    /**
     * setData runs from the superclass constructor, so these fields must not get initializers, or
     * those would overwrite the values it set.
     */
    public int hour;
    public int minute;

    public WheelCalendarWithTime(Calendar calendar) {
        super(calendar);
    }

    @Override
    public void setData(Calendar calendar) {
        super.setData(calendar);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
    }
}
