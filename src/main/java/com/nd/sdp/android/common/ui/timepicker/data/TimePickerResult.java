/*
 * A plain holder that the picker fills with the chosen solar calendar, the matching lunar calendar
 * and the display text. It has no logic: each getter returns whatever the matching setter last
 * stored, and null before that.
 */
package com.nd.sdp.android.common.ui.timepicker.data;

import java.util.Calendar;

/**
 * 选择结果：公历日期、农历日期（公历农历选择器）与显示文字
 */
public class TimePickerResult {

    /**
     * Holds the solar date; the name stands as is.
     */
    private Calendar mSonarCalendar;
    private ChineseCalendar mLunarCalendar;
    private String mResultString;

    public Calendar getSonarCalendar() {
        return mSonarCalendar;
    }

    public void setSonarCalendar(Calendar sonarCalendar) {
        mSonarCalendar = sonarCalendar;
    }

    public ChineseCalendar getLunarCalendar() {
        return mLunarCalendar;
    }

    public void setLunarCalendar(ChineseCalendar lunarCalendar) {
        mLunarCalendar = lunarCalendar;
    }

    public String getResultString() {
        return mResultString;
    }

    public void setResultString(String resultString) {
        mResultString = resultString;
    }
}
