/*
 * Adds lower and upper bound setters to builders created by withDate, withDateAndTime and
 * withDateOfSonarLunar. Each setter writes into the shared static config.
 */
package com.nd.sdp.android.common.ui.timepicker.builder;

import com.nd.sdp.android.common.ui.timepicker.config.DateOfSonarLunarConfig;
import com.nd.sdp.android.common.ui.timepicker.data.ChineseCalendar;

import java.util.Calendar;

/**
 * TimePicker
 * 需要日期范围的构造参数
 */
public class DateUseTimeRangeBuilder extends Builder<DateUseTimeRangeBuilder> {
    DateUseTimeRangeBuilder() {
        super();
    }

    /**
     * 设置时间的上限
     * @param maxCalendar 时间框的上限
     * @return Builder
     */
    public DateUseTimeRangeBuilder setMaxCalendar(Calendar maxCalendar) {
        // Each bound sets the Calendar and its wheel, and for a lunar config also the Chinese
        // calendar and Chinese wheel; the order of min and max is not checked here.
        mPickerConfig.maxCalendar = maxCalendar;
        mPickerConfig.maxWheelCalendar.setData(mPickerConfig.maxCalendar);
        if (mPickerConfig instanceof DateOfSonarLunarConfig) {
            DateOfSonarLunarConfig tempConfig = (DateOfSonarLunarConfig) this.mPickerConfig;
            tempConfig.maxCNCalendar = new ChineseCalendar(tempConfig.maxCalendar);
            tempConfig.maxCNWheelCalendar.setData(tempConfig.maxCNCalendar);
        }
        return this;
    }

    /**
     * 设置时间的下限
     * @param minCalendar 时间框的下限
     * @return Builder
     */
    public DateUseTimeRangeBuilder setMinCalendar(Calendar minCalendar) {
        // Same steps as setMaxCalendar, applied to the lower bound.
        mPickerConfig.minCalendar = minCalendar;
        mPickerConfig.minWheelCalendar.setData(mPickerConfig.minCalendar);
        if (mPickerConfig instanceof DateOfSonarLunarConfig) {
            DateOfSonarLunarConfig tempConfig = (DateOfSonarLunarConfig) this.mPickerConfig;
            tempConfig.minCNCalendar = new ChineseCalendar(tempConfig.minCalendar);
            tempConfig.minCNWheelCalendar.setData(tempConfig.minCNCalendar);
        }
        return this;
    }
}
