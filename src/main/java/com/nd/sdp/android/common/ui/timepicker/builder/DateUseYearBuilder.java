/*
 * Adds a year setter to builders from withDateAndTimeByYear, replacing the year range that the
 * factory set from the current year.
 */
package com.nd.sdp.android.common.ui.timepicker.builder;

import com.nd.sdp.android.common.ui.timepicker.config.DateOfSonarLunarConfig;
import com.nd.sdp.android.common.ui.timepicker.data.ChineseCalendar;
import com.nd.sdp.android.common.ui.timepicker.util.DateAndTimeUtil;

/**
 * TimePicker
 * 需要年范围的构造参数
 */
public class DateUseYearBuilder extends Builder<DateUseYearBuilder> {
    DateUseYearBuilder() {
        super();
    }

    /**
     * 设置可选的年份
     * @param year 可选择的年份
     * @return Builder
     */
    public DateUseYearBuilder setYear(int year) {
        // setYear(y) limits the range to January 1 00:00 through December 31 23:59 of y; months
        // are passed as 1 and 12.
        mPickerConfig.minCalendar = DateAndTimeUtil.initCalendar(year, 1, 1, 0, 0);
        mPickerConfig.maxCalendar = DateAndTimeUtil.initCalendar(year, 12, 31, 23, 59);
        mPickerConfig.maxWheelCalendar.setData(mPickerConfig.maxCalendar);
        mPickerConfig.minWheelCalendar.setData(mPickerConfig.minCalendar);
        // When the shared config is a lunar one, the Chinese bounds and Chinese wheels are also
        // recomputed from the new Calendars.
        if (mPickerConfig instanceof DateOfSonarLunarConfig) {
            DateOfSonarLunarConfig tempConfig = (DateOfSonarLunarConfig) this.mPickerConfig;
            tempConfig.maxCNCalendar = new ChineseCalendar(tempConfig.maxCalendar);
            tempConfig.maxCNWheelCalendar.setData(tempConfig.maxCNCalendar);
            tempConfig.minCNCalendar = new ChineseCalendar(tempConfig.minCalendar);
            tempConfig.minCNWheelCalendar.setData(tempConfig.minCNCalendar);
        }
        return this;
    }
}
