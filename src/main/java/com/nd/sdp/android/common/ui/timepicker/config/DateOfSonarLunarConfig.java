/*
 * A PickerConfig carrying both calendar systems. It holds wheel values for the base class's
 * current, min and max dates, their ChineseCalendar conversions, and wheel values built from those
 * conversions, so both systems cover the same range.
 */
package com.nd.sdp.android.common.ui.timepicker.config;

import com.nd.sdp.android.common.ui.timepicker.data.ChineseCalendar;
import com.nd.sdp.android.common.ui.timepicker.data.WheelCalendar;

/**
 * 公历农历选择器的配置：公历的日期与范围，及由它们换算的农历日期与范围
 */
public class DateOfSonarLunarConfig extends PickerConfig {

    public ChineseCalendar curCNCalendar;
    public ChineseCalendar minCNCalendar;
    public ChineseCalendar maxCNCalendar;
    public WheelCalendar curCNWheelCalendar;
    public WheelCalendar minCNWheelCalendar;
    public WheelCalendar maxCNWheelCalendar;

    public DateOfSonarLunarConfig() {
        super();
        minWheelCalendar = new WheelCalendar(minCalendar);
        maxWheelCalendar = new WheelCalendar(maxCalendar);
        curWheelCalendar = new WheelCalendar(currentCalendar);
        // Each lunar value is converted from its solar counterpart, so the lunar range matches the
        // solar one. The CN wheel values below must be built after these conversions, since they
        // read them.
        curCNCalendar = new ChineseCalendar(currentCalendar);
        minCNCalendar = new ChineseCalendar(minCalendar);
        maxCNCalendar = new ChineseCalendar(maxCalendar);
        curCNWheelCalendar = new WheelCalendar(curCNCalendar);
        minCNWheelCalendar = new WheelCalendar(minCNCalendar);
        maxCNWheelCalendar = new WheelCalendar(maxCNCalendar);
    }
}
