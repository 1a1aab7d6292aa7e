/*
 * Drives a lunar-calendar picker with year, month and day wheels. init rebuilds every wheel from
 * the config. When the user scrolls, onChanged turns the wheel offset back into a lunar value,
 * writes it into curCNCalendar, clamps it to the bounds, resyncs curCNWheelCalendar and rebuilds
 * only the wheels below the changed one. The config is shared and mutated in place, and the wheel
 * builders read curCNWheelCalendar, so each change must resync it before any rebuild. Years with a
 * leap month get a 13-entry month wheel, so month values and wheel positions are mapped in both
 * directions.
 */
package com.nd.sdp.android.common.ui.timepicker.presenter.impl;

import com.nd.sdp.android.common.ui.timepicker.config.DateOfSonarLunarConfig;
import com.nd.sdp.android.common.ui.timepicker.data.ChineseCalendar;
import com.nd.sdp.android.common.ui.timepicker.presenter.ITimePickerPresenter;
import com.nd.sdp.android.common.ui.timepicker.util.ChineseCalendarUtil;
import com.nd.sdp.android.common.ui.timepicker.view.ILunarView;
import com.nd.sdp.imapp.fix.Hack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class LunarPresenter implements ITimePickerPresenter{

    private ILunarView mView;

    private DateOfSonarLunarConfig mConfig;

    public LunarPresenter(ILunarView view, DateOfSonarLunarConfig config) {
        mView = view;
        mConfig = config;
        checkValidate();
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Throws when the bounds are inverted. A current value outside them is reset to a copy of the
     * minimum, even when it lies above the maximum. The wheel copy is then resynced, because the
     * init methods read from it.
     */
    private void checkValidate() {
        if (mConfig.maxCNCalendar.compareTo(mConfig.minCNCalendar) < 0) {
            throw new IllegalArgumentException("MaxChineseCalendar should be greater than minChineseCalendar");
        }

        if (mConfig.curCNCalendar.compareTo(mConfig.maxCNCalendar) > 0
                || mConfig.curCNCalendar.compareTo(mConfig.minCNCalendar) < 0) {
            mConfig.curCNCalendar = (ChineseCalendar) mConfig.minCNCalendar.clone();
            mConfig.curCNWheelCalendar.setData(mConfig.curCNCalendar);
        }
    }

    @Override
    public void init() {
        initByField(Calendar.YEAR);
    }

    /**
     * Cases fall through on purpose: YEAR rebuilds year, month and day; MONTH rebuilds month and
     * day; DATE rebuilds only day. Lower wheels' ranges depend on the higher values. Any other
     * field does nothing.
     */
    private void initByField(final int field) {
        switch (field) {
            case Calendar.YEAR:
                initYear();
            case Calendar.MONTH:
                initMonth();
            case Calendar.DATE:
                initDay();
                break;
            default:
                break;
        }
    }

    private void initYear() {
        List<String> yearList = new ArrayList<>();
        // The range of lunar years is inclusive. The selected index is the current year's offset
        // from the minimum; for example, a minimum 10 years below the current year selects index
        // 10.
        for (int i = mConfig.minCNWheelCalendar.year; i <= mConfig.maxCNWheelCalendar.year; i++) {
            yearList.add(ChineseCalendarUtil.getLunarNameOfYear(i));
        }
        mView.onChanged(Calendar.YEAR,
                yearList,
                mConfig.curCNWheelCalendar.year - mConfig.minCNWheelCalendar.year);
    }

    private void initMonth() {
        List<String> monthList = new ArrayList<>();
        // 年份改变时,判断有无闰月
        int monthLeap = ChineseCalendarUtil.getMonthLeapByYear(mConfig.curCNWheelCalendar.year);
        int minMonth;
        int maxMonth;
        // With no leap month the wheel lists months 1..12, trimmed to the bound's month only in
        // the bound's year.
        if (monthLeap == 0) {
            if (mConfig.curCNWheelCalendar.year == mConfig.minCNWheelCalendar.year) {
                minMonth = mConfig.minCNWheelCalendar.month;
                maxMonth = 12;
            } else if (mConfig.curCNWheelCalendar.year == mConfig.maxCNWheelCalendar.year) {
                minMonth = 1;
                maxMonth = mConfig.maxCNWheelCalendar.month;
            } else {
                minMonth = 1;
                maxMonth = 12;
            }
            for (int i = minMonth; i <= maxMonth; i++) {
                monthList.add(ChineseCalendarUtil.getLunarNameOfMonth(i) + "月");
            }
        } else {
            // In a leap year, wheel positions run 1..13 with the leap month placed right after its
            // regular month. A month equal to monthLeap, or above |monthLeap|, moves up one
            // position. For example, with monthLeap -4, month 3 is position 3, month -4 is
            // position 5 and month 5 is position 6.
            if (mConfig.curCNWheelCalendar.year == mConfig.minCNWheelCalendar.year) {
                int tempMinMonth = mConfig.minCNWheelCalendar.month;
                if (tempMinMonth == monthLeap) {
                    minMonth = Math.abs(tempMinMonth) + 1;
                } else if (tempMinMonth> Math.abs(monthLeap)) {
                    minMonth = tempMinMonth + 1;
                } else {
                    minMonth = tempMinMonth;
                }
                maxMonth = 13;
            } else if (mConfig.curCNWheelCalendar.year == mConfig.maxCNWheelCalendar.year) {
                minMonth = 1;
                int tempMaxMonth = mConfig.maxCNWheelCalendar.month;
                if (tempMaxMonth == monthLeap) {
                    maxMonth = Math.abs(tempMaxMonth) + 1;
                } else if (tempMaxMonth > Math.abs(monthLeap)) {
                    maxMonth = Math.abs(tempMaxMonth) + 1;
                } else {
                    maxMonth = tempMaxMonth;
                }


            } else {
                minMonth = 1;
                maxMonth = 13;
            }
            String[] leapMonthArray = ChineseCalendarUtil.getLunarMonthsNamesWithLeap(monthLeap);
            int length = leapMonthArray.length;
            String[] leapMonthWithUnitArray = new String[length];
            for (int i = 0; i < length; i++) {
                leapMonthWithUnitArray[i] = leapMonthArray[i] + "月";
            }
            // subList(minMonth - 1, maxMonth) turns 1-based positions into a half-open index
            // range; for example, positions 6..13 take indexes 5..12. With maxMonth 13, the name
            // array must hold at least 13 entries.
            monthList.addAll(Arrays.asList(leapMonthWithUnitArray).subList(minMonth -1, maxMonth));
        }
        // The current month goes through the same mapping so that its offset from minMonth points
        // at the right list entry. For example, with monthLeap -4 and minMonth 6, month 7 becomes
        // position 8 and index 2.
        int curMonth = mConfig.curCNWheelCalendar.month;
        if (monthLeap < 0) {
            if (curMonth == monthLeap || curMonth > Math.abs(monthLeap)) {
                curMonth = Math.abs(curMonth) + 1;
            }
        }
        mView.onChanged(Calendar.MONTH,
                monthList,
                curMonth - minMonth);

    }

    private void initDay() {
        List<String> dayList = new ArrayList<>();
        int minDay;
        int maxDay;
        // The day range is narrowed only when both year and month equal a bound's. Otherwise it
        // runs from 1 to the month's length as reported by ChineseCalendarUtil.
        if (mConfig.curCNWheelCalendar.year == mConfig.minCNWheelCalendar.year
                && mConfig.curCNWheelCalendar.month == mConfig.minCNWheelCalendar.month) {
            minDay = mConfig.minCNWheelCalendar.day;
        } else {
            minDay = 1;
        }
        if (mConfig.curCNWheelCalendar.year == mConfig.maxCNWheelCalendar.year
                && mConfig.curCNWheelCalendar.month == mConfig.maxCNWheelCalendar.month) {
            maxDay = mConfig.maxCNWheelCalendar.day;
        } else {
            maxDay = ChineseCalendarUtil.getSumOfDayInMonthForLunarByMonthLunar(mConfig.curCNWheelCalendar.year,
                    mConfig.curCNWheelCalendar.month);
        }
        for (int i = minDay; i <= maxDay; i++) {
            dayList.add(ChineseCalendarUtil.getLunarNameOfDay(i));
        }
        mView.onChanged(Calendar.DATE,
                dayList,
                mConfig.curCNWheelCalendar.day - minDay);
    }

    @Override
    public void onChanged(int field, int value) {
        // DAY_OF_MONTH and DATE are the same Calendar constant, so this case receives the day
        // wheel that initDay reports as DATE.
        switch (field) {
            case Calendar.YEAR:
                updateYear(value);
                break;
            case Calendar.MONTH:
                updateMonth(value);
                break;
            case Calendar.DAY_OF_MONTH:
                updateDay(value);
                break;
            default:
                break;
        }
    }

    @Override
    public void update(Calendar newCalendar) {
        // Only ChineseCalendar values are taken; any other Calendar is ignored and nothing is
        // redrawn. An accepted value is kept as is, clamped, and then used to rebuild every wheel.
        if (newCalendar instanceof ChineseCalendar) {
            mConfig.curCNCalendar = (ChineseCalendar) newCalendar;
            setCurCalendarValidate();
            init();
        }
    }

    @Override
    public Calendar getDateResult() {
        // Returns the config's own instance, not a copy. Later scrolls call set on that same
        // object unless clamping replaces it.
        return mConfig.curCNCalendar;
    }

    private void updateYear(int value) {
        // 当前Year对应的offset;
        int newYear = mConfig.minCNWheelCalendar.year + value;
        // If the current day is the last of its month, it is moved to the last day of that month
        // in the new year. This keeps end-of-month selections at month end when the lengths
        // differ.
        if (isLastDayOfMonth(mConfig.curCNWheelCalendar.year, mConfig.curCNWheelCalendar.month, mConfig.curCNWheelCalendar.day)) {
            // 农历日
            mConfig.curCNCalendar.set(ChineseCalendar.CHINESE_DATE,
                    ChineseCalendarUtil.getSumOfDayInMonthForLunarByMonthLunar(newYear, mConfig.curCNWheelCalendar.month));
        }
        // 农历年
        mConfig.curCNCalendar.set(ChineseCalendar.CHINESE_YEAR, newYear);
        // 触发字段重新计算
        mConfig.curCNCalendar.get(Calendar.YEAR);
        // Clamping and resyncing come before the rebuild, because initMonth and initDay read
        // curCNWheelCalendar. Only the month and day wheels are rebuilt.
        setCurCalendarValidate();
        initByField(Calendar.MONTH);
    }

    private void updateMonth(int value) {
        int minMonth;
        // Only the minimum year shifts the month wheel's start, matching the first month initMonth
        // lists in that year.
        if (mConfig.curCNWheelCalendar.year == mConfig.minCNWheelCalendar.year) {
            minMonth = mConfig.minCNWheelCalendar.month;
        } else {
            minMonth = 1;
        }
        // 当前Month对应的offset;
        int monthLeap = ChineseCalendarUtil.getMonthLeapByYear(mConfig.curCNWheelCalendar.year);
        int newMonth;
        if (monthLeap == 0) {
            newMonth = minMonth + value;
        } else {
            // This reverses initMonth's mapping. minMonth becomes a wheel position and the offset
            // is added. Positions past |monthLeap| step back by one, and the one landing on
            // |monthLeap| becomes the negative leap month. For example, with monthLeap -4,
            // position 5 gives -4, position 6 gives 5 and position 4 stays 4.
            newMonth = (minMonth == monthLeap || minMonth > Math.abs(monthLeap)
                    ? Math.abs(minMonth) + 1 : minMonth) + value;
            if (newMonth > Math.abs(monthLeap)) {
                newMonth--;
                if (newMonth == Math.abs(monthLeap)) {
                    newMonth = -newMonth;
                }
            }
        }
        // A month-end selection moves to the last day of the new month, computed for the current
        // year.
        if (isLastDayOfMonth(mConfig.curCNWheelCalendar.year, mConfig.curCNWheelCalendar.month, mConfig.curCNWheelCalendar.day)) {
            // 农历日
            mConfig.curCNCalendar.set(ChineseCalendar.CHINESE_DATE,
                    ChineseCalendarUtil.getSumOfDayInMonthForLunarByMonthLunar(mConfig.curCNWheelCalendar.year, newMonth));
        }
        // 农历月
        mConfig.curCNCalendar.set(ChineseCalendar.CHINESE_MONTH, newMonth);
        // 触发字段重新计算
        mConfig.curCNCalendar.get(Calendar.MONTH);
        setCurCalendarValidate();
        // Only the day wheel depends on the month, so rebuilding starts at DATE.
        initByField(Calendar.DATE);
    }

    private void updateDay(int value) {
        int minDay;
        if (mConfig.curCNWheelCalendar.year == mConfig.minCNWheelCalendar.year
                && mConfig.curCNWheelCalendar.month == mConfig.minCNWheelCalendar.month) {
            // The offset is added to the first day the wheel lists, which is the bound's day only
            // in the bound's own year and month.
            minDay = mConfig.minCNWheelCalendar.day;
        } else {
            minDay = 1;
        }
        // 当前Day对应的offset;
        mConfig.curCNCalendar.set(ChineseCalendar.CHINESE_DATE, minDay + value);
        // 触发字段重新计算
        mConfig.curCNCalendar.get(Calendar.DAY_OF_MONTH);
        // Day is the lowest wheel, so after clamping nothing else is rebuilt.
        setCurCalendarValidate();
    }

    private boolean isLastDayOfMonth(int year, int month, int day) {
        // Returns true when day equals the lunar month's length as reported by
        // ChineseCalendarUtil.
        int lastDay = ChineseCalendarUtil.getSumOfDayInMonthForLunarByMonthLunar(year, month);
        return lastDay == day;
    }

    /**
     * Clamps the current value to the nearest bound using a clone, so later set calls cannot alter
     * the bound itself. It then always copies the result into the wheel value that the init and
     * update methods read.
     */
    private void setCurCalendarValidate() {
        if (mConfig.curCNCalendar.compareTo(mConfig.maxCNCalendar) > 0) {
            mConfig.curCNCalendar = (ChineseCalendar) mConfig.maxCNCalendar.clone();
        } else if (mConfig.curCNCalendar.compareTo(mConfig.minCNCalendar) < 0) {
            mConfig.curCNCalendar = (ChineseCalendar) mConfig.minCNCalendar.clone();
        }
        mConfig.curCNWheelCalendar.setData(mConfig.curCNCalendar);
    }
}
