/*
 * A PickerConfig that wraps the base class's min, max and current calendars in plain WheelCalendar
 * values for the year, month and day wheels.
 */
package com.nd.sdp.android.common.ui.timepicker.config;

import com.nd.sdp.android.common.ui.timepicker.data.WheelCalendar;

/**
 * 公历年月日选择器的配置
 */
public class DateOfSonarConfig extends PickerConfig {

    public DateOfSonarConfig() {
        super();
        minWheelCalendar = new WheelCalendar(minCalendar);
        maxWheelCalendar = new WheelCalendar(maxCalendar);
        curWheelCalendar = new WheelCalendar(currentCalendar);
    }
}
