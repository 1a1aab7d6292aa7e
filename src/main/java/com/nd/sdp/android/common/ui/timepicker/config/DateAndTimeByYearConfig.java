/*
 * Builds a picker config whose wheel values also carry hour and minute, wrapping the current,
 * minimum and maximum Calendars that the superclass constructor has already set up.
 */
package com.nd.sdp.android.common.ui.timepicker.config;

import com.nd.sdp.android.common.ui.timepicker.data.WheelCalendarWithTime;
import com.nd.sdp.imapp.fix.Hack;

/**
 * 初始化默认的Config
 */
public class DateAndTimeByYearConfig extends PickerConfig {

    public DateAndTimeByYearConfig() {
        super();
        minWheelCalendar = new WheelCalendarWithTime(minCalendar);
        maxWheelCalendar = new WheelCalendarWithTime(maxCalendar);
        curWheelCalendar = new WheelCalendarWithTime(currentCalendar);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
