/*
 * A PickerConfig whose min, max and current wheel values are WheelCalendarWithTime objects built
 * from the base class's calendars.
 */
package com.nd.sdp.android.common.ui.timepicker.config;

import com.nd.sdp.android.common.ui.timepicker.data.WheelCalendarWithTime;

/**
 * 年月日时分选择器的配置
 */
public class DateAndTimeConfig extends PickerConfig {

    public DateAndTimeConfig() {
        // minCalendar, maxCalendar and currentCalendar are set by PickerConfig's constructor and
        // read below.
        super();
        minWheelCalendar = new WheelCalendarWithTime(minCalendar);
        maxWheelCalendar = new WheelCalendarWithTime(maxCalendar);
        curWheelCalendar = new WheelCalendarWithTime(currentCalendar);
    }
}
