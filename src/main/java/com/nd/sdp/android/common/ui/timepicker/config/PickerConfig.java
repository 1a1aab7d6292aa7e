/*
 * Holds the shared state of a picker: the current, minimum and maximum Calendars and their wheel
 * counterparts, which presenters read and change in place. The no-argument constructor starts at
 * the present moment with a window of ten years on either side. It leaves the wheel fields null
 * for subclasses to fill.
 */
package com.nd.sdp.android.common.ui.timepicker.config;

import com.nd.sdp.android.common.ui.timepicker.data.WheelCalendar;
import com.nd.sdp.imapp.fix.Hack;

import java.util.Calendar;
import java.util.Date;

public class PickerConfig {

    public Calendar currentCalendar;

    /**
     * 最小可选时间
     */
    public Calendar minCalendar;

    /**
     * 最大可选时间
     */
    public Calendar maxCalendar;

    /**
     * 当前的时间单位
     */
    public WheelCalendar curWheelCalendar;

    /**
     * 最小可选时间
     */
    public WheelCalendar minWheelCalendar;

    /**
     * 最大可选时间
     */
    public WheelCalendar maxWheelCalendar;

    /**
     * 表示是否没有最大和最小时间的限制
     */
    public boolean isUnlimited;

    public PickerConfig() {
        Date currentDate = new Date();
        currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(currentDate);

        // Clones keep the bounds independent, so later set calls on currentCalendar do not move
        // them. For example, year Y gives bounds at Y-10 and Y+10, at the same time of day.
        minCalendar = (Calendar) currentCalendar.clone();
        minCalendar.set(Calendar.YEAR, minCalendar.get(Calendar.YEAR) - 10);

        maxCalendar = (Calendar) currentCalendar.clone();
        maxCalendar.set(Calendar.YEAR, maxCalendar.get(Calendar.YEAR) + 10);

        isUnlimited = false;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
