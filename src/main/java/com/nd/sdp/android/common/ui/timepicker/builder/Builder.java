/*
 * Starts a time picker setup: each static withX factory makes a new builder and puts a new config
 * into the static field mPickerConfig. Setters write into that shared config and return the
 * subclass type, so calls can be chained, and the build methods hand the config to a dialog or
 * dialog fragment. Because the config is static, each builder works on whichever config the latest
 * factory call created. A builder's setters and build call therefore have to come before the next
 * withX call.
 */
package com.nd.sdp.android.common.ui.timepicker.builder;

import android.content.Context;

import com.nd.sdp.android.common.ui.timepicker.config.DateAndTimeByYearConfig;
import com.nd.sdp.android.common.ui.timepicker.config.DateAndTimeConfig;
import com.nd.sdp.android.common.ui.timepicker.config.DateOfSonarConfig;
import com.nd.sdp.android.common.ui.timepicker.config.DateOfSonarLunarConfig;
import com.nd.sdp.android.common.ui.timepicker.config.PickerConfig;
import com.nd.sdp.android.common.ui.timepicker.data.ChineseCalendar;
import com.nd.sdp.android.common.ui.timepicker.util.DateAndTimeUtil;
import com.nd.sdp.android.common.ui.timepicker.view.TimePickerDialog;
import com.nd.sdp.android.common.ui.timepicker.view.TimePickerDialogFragment;

import java.util.Calendar;

/**
 * TimePicker
 * 所有 Builder 类的父类，设置的是不管年、月还是时分都适用的设置
 */
public class Builder<T extends Builder> {
    /**
     * Static, so it is shared by every Builder and subclass instance; each withX call replaces it.
     */
    static PickerConfig mPickerConfig;
    /**
     * The unchecked cast lets base setters return the subclass, e.g.
     * withDate().setCurrentDate(c).setMaxCalendar(m) still reaches DateUseTimeRangeBuilder
     * methods.
     */
    private T mInstance = (T) this;

    Builder() {

    }

    /**
     * 构造日期 Picker
     *
     * @return Builder
     */
    public static DateUseTimeRangeBuilder withDate() {
        DateUseTimeRangeBuilder builder = new DateUseTimeRangeBuilder();
        mPickerConfig = new DateOfSonarConfig();
        return builder;
    }

    /**
     * 构造日期和时间 Picker
     *
     * @return Builder
     */
    public static DateUseTimeRangeBuilder withDateAndTime() {
        DateUseTimeRangeBuilder builder = new DateUseTimeRangeBuilder();
        mPickerConfig = new DateAndTimeConfig();
        return builder;
    }

    /**
     * 构造限定在当前年份内的日期、时间到分钟的 Picker
     *
     * @return Builder
     */
    public static DateUseYearBuilder withDateAndTimeByYear() {
        DateUseYearBuilder builder = new DateUseYearBuilder();
        mPickerConfig = new DateAndTimeByYearConfig();
        // The bounds come from the year of the new config's currentCalendar: for year Y, January 1
        // 00:00 to December 31 23:59, with months passed as 1 and 12.
        mPickerConfig.minCalendar = DateAndTimeUtil.initCalendar(mPickerConfig.currentCalendar.get(Calendar.YEAR), 1, 1, 0, 0);
        mPickerConfig.maxCalendar = DateAndTimeUtil.initCalendar(mPickerConfig.currentCalendar.get(Calendar.YEAR), 12, 31, 23, 59);
        // The wheel calendars get the same bounds, so the wheels match the Calendar range.
        mPickerConfig.maxWheelCalendar.setData(mPickerConfig.maxCalendar);
        mPickerConfig.minWheelCalendar.setData(mPickerConfig.minCalendar);
        return builder;
    }

    /**
     * 构造公历和农历日期的 Picker
     * @return Builder
     */
    public static DateUseTimeRangeBuilder withDateOfSonarLunar() {
        DateUseTimeRangeBuilder builder = new DateUseTimeRangeBuilder();
        mPickerConfig = new DateOfSonarLunarConfig();
        return builder;
    }

    /**
     * 设置当前显示的日期
     * @param currentCalendar 当前显示的日期
     * @return Builder
     */
    public T setCurrentDate(Calendar currentCalendar) {
        mPickerConfig.currentCalendar = currentCalendar;
        // The wheel calendar is updated along with the Calendar; a lunar config also recomputes
        // its Chinese calendar and Chinese wheel from the new date.
        mPickerConfig.curWheelCalendar.setData(currentCalendar);
        if (mPickerConfig instanceof DateOfSonarLunarConfig) {
            DateOfSonarLunarConfig tempConfig = (DateOfSonarLunarConfig) this.mPickerConfig;
            tempConfig.curCNCalendar = new ChineseCalendar(tempConfig.currentCalendar);
            tempConfig.curCNWheelCalendar.setData(tempConfig.curCNCalendar);
        }
        return mInstance;
    }

    /**
     * 设置是否无限制
     * @param unlimited 是否无限制
     * @return Builder
     */
    public T setUnlimited(boolean unlimited) {
        // Only stores the flag; this builder does not use it.
        mPickerConfig.isUnlimited = unlimited;
        return mInstance;
    }

    /**
     * 生成 DialogFragment 如果是 Dialog 直接使用 buildDialog
     *
     * @return DialogFragment
     */
    public TimePickerDialogFragment buildDialogFragment() {
        // Passes the static config, so a second build before another withX call shares the same
        // config object.
        return TimePickerDialogFragment.newInstance(mPickerConfig);
    }

    /**
     * 生成 Dialog 如果是 dialogFragment 的用 buildDialogFragment
     *
     * @param context 生成 dialog 时候需要
     * @return Dialog
     */
    public TimePickerDialog buildDialog(Context context) {
        return TimePickerDialog.newInstance(context, mPickerConfig);
    }
}
