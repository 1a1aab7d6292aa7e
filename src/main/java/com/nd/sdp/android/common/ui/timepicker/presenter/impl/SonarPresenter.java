/*
 * Drives a Gregorian picker with year, month and day wheels, plus hour and minute wheels when the
 * config's wheel values carry time. Each wheel gets numeric min/max limits and a selected offset.
 * onChanged adds the scrolled offset to the wheel's lower limit, writes the field into
 * currentCalendar, clamps it to the config's bounds, resyncs curWheelCalendar and redraws the
 * wheels below. The config is shared and edited in place, and every limit check reads
 * curWheelCalendar, so it must be resynced before any redraw. Wheel months run 1..12, while
 * Calendar.MONTH is set to one less.
 */
package com.nd.sdp.android.common.ui.timepicker.presenter.impl;

import com.nd.sdp.android.common.ui.timepicker.config.PickerConfig;
import com.nd.sdp.android.common.ui.timepicker.data.WheelCalendarWithTime;
import com.nd.sdp.android.common.ui.timepicker.presenter.ITimePickerPresenter;
import com.nd.sdp.android.common.ui.timepicker.util.DateAndTimeUtil;
import com.nd.sdp.android.common.ui.timepicker.view.ISonarView;
import com.nd.sdp.imapp.fix.Hack;

import java.util.Calendar;

public class SonarPresenter implements ITimePickerPresenter{
    /**
     * 时间变化的View
     */
    private final ISonarView mView;

    private final PickerConfig mConfig;

    public SonarPresenter(ISonarView view, PickerConfig pickerConfig) {
        this.mView = view;
        this.mConfig = pickerConfig;
        checkValidate();
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Throws when the bounds are inverted. A current value outside them is reset to a copy of the
     * minimum, even when it lies above the maximum. The wheel value is then resynced for the init
     * methods.
     */
    private void checkValidate() {
        if (mConfig.maxCalendar.compareTo(mConfig.minCalendar) < 0) {
            throw new IllegalArgumentException("MaxCalendar should be greater than minCalendar");
        }

        if (mConfig.currentCalendar.compareTo(mConfig.maxCalendar) > 0
                || mConfig.currentCalendar.compareTo(mConfig.minCalendar) < 0) {
            mConfig.currentCalendar = (Calendar) mConfig.minCalendar.clone();
            mConfig.curWheelCalendar.setData(mConfig.currentCalendar);
        }
    }

    @Override
    public void init() {
        initByField(Calendar.YEAR);
    }

    /**
     * Cases fall through on purpose, so each field redraws itself and every finer wheel. For
     * example, MONTH redraws month, day, hour and minute, since their limits depend on it.
     */
    private void initByField(final int field) {
        switch (field) {
            case Calendar.YEAR:
                initYear();
            case Calendar.MONTH:
                initMonth();
            case Calendar.DATE:
                initDay();
            case Calendar.HOUR_OF_DAY:
                initHour();
            case Calendar.MINUTE:
                initMinute();
                break;
            default:
                break;
        }
    }

    private void initYear() {
        // The year wheel shows the full bound range, with the current year's offset selected.
        mView.onChanged(Calendar.YEAR,
                mConfig.minWheelCalendar.year,
                mConfig.maxWheelCalendar.year,
                mConfig.curWheelCalendar.year - mConfig.minWheelCalendar.year);
    }

    private void initMonth() {
        int minMonth;
        // The month range narrows to a bound's month only when isTimeEquals matches that bound
        // against the current year; otherwise it is 1..12. For example, a minimum month of 5 in
        // the current year with current month 7 gives range 5..12 and offset 2.
        if (DateAndTimeUtil.isTimeEquals(mConfig.minWheelCalendar, mConfig.curWheelCalendar.year)) {
            minMonth = mConfig.minWheelCalendar.month;
        } else {
            minMonth = 1;
        }
        int maxMonth;
        if (DateAndTimeUtil.isTimeEquals(mConfig.maxWheelCalendar, mConfig.curWheelCalendar.year)) {
            maxMonth = mConfig.maxWheelCalendar.month;
        } else {
            maxMonth = 12;
        }
        mView.onChanged(Calendar.MONTH,
                minMonth,
                maxMonth, mConfig.curWheelCalendar.month - minMonth);

    }

    private void initDay() {
        int minDay;
        // Narrowing works the same way one level down, matching year and month. The unbounded top
        // is getMaxDayOfMonth for the current year and month.
        if (DateAndTimeUtil.isTimeEquals(mConfig.minWheelCalendar,
                mConfig.curWheelCalendar.year, mConfig.curWheelCalendar.month)) {
            minDay = mConfig.minWheelCalendar.day;
        } else {
            minDay = 1;
        }
        int maxDay;
        if (DateAndTimeUtil.isTimeEquals(mConfig.maxWheelCalendar,
                mConfig.curWheelCalendar.year, mConfig.curWheelCalendar.month)) {
            maxDay = mConfig.maxWheelCalendar.day;
        } else {
            maxDay = DateAndTimeUtil.getMaxDayOfMonth(mConfig.curWheelCalendar.year, mConfig.curWheelCalendar.month);
        }
        mView.onChanged(Calendar.DATE,
                minDay,
                maxDay,
                mConfig.curWheelCalendar.day - minDay);
    }

    private void initHour() {
        // Time wheels are built only when the current wheel value carries time. The casts of the
        // min and max wheels assume those carry time too, as DateAndTimeByYearConfig creates all
        // three that way.
        if(mConfig.curWheelCalendar instanceof WheelCalendarWithTime) {
            int minHour;
            // Hours run 0..23 unless the current date matches a bound's date. For example, a
            // minimum at hour 9 on the current day gives 9..23.
            if (DateAndTimeUtil.isTimeEquals(mConfig.minWheelCalendar,
                    mConfig.curWheelCalendar.year, mConfig.curWheelCalendar.month, mConfig.curWheelCalendar.day)) {
                minHour = ((WheelCalendarWithTime) mConfig.minWheelCalendar).hour;
            } else {
                minHour = 0;
            }
            int maxHour;
            if (DateAndTimeUtil.isTimeEquals(mConfig.maxWheelCalendar,
                    mConfig.curWheelCalendar.year, mConfig.curWheelCalendar.month, mConfig.curWheelCalendar.day)) {
                maxHour = ((WheelCalendarWithTime) mConfig.maxWheelCalendar).hour;
            } else {
                maxHour = 23;
            }
            mView.onChanged(Calendar.HOUR_OF_DAY,
                    minHour,
                    maxHour,
                    ((WheelCalendarWithTime) mConfig.curWheelCalendar).hour - minHour);
        }
    }

    private void initMinute() {
        if(mConfig.curWheelCalendar instanceof WheelCalendarWithTime) {
            int minMinute;
            // Minutes narrow only when both date and hour match a bound; otherwise they run 0..59.
            if (DateAndTimeUtil.isTimeEquals(mConfig.minWheelCalendar,
                    mConfig.curWheelCalendar.year, mConfig.curWheelCalendar.month, mConfig.curWheelCalendar.day,
                    ((WheelCalendarWithTime) mConfig.curWheelCalendar).hour)) {
                minMinute = ((WheelCalendarWithTime) mConfig.minWheelCalendar).minute;
            } else {
                minMinute = 0;
            }
            int maxMinute;
            if (DateAndTimeUtil.isTimeEquals(mConfig.maxWheelCalendar,
                    mConfig.curWheelCalendar.year, mConfig.curWheelCalendar.month, mConfig.curWheelCalendar.day,
                    ((WheelCalendarWithTime) mConfig.curWheelCalendar).hour)) {
                maxMinute = ((WheelCalendarWithTime) mConfig.maxWheelCalendar).minute;
            } else {
                maxMinute = 59;
            }
            mView.onChanged(Calendar.MINUTE,
                    minMinute,
                    maxMinute,
                    ((WheelCalendarWithTime) mConfig.curWheelCalendar).minute - minMinute);
        }
    }

    @Override
    public void onChanged(int field, int value) {
        switch (field) {
            case Calendar.YEAR:
                updateYear(value);
                break;
            case Calendar.MONTH:
                updateMonth(value);
                break;
            // DAY_OF_MONTH is the same Calendar constant as DATE, which initDay reports.
            case Calendar.DAY_OF_MONTH:
                updateDay(value);
                break;
            case Calendar.HOUR_OF_DAY:
                updateHour(value);
                break;
            case Calendar.MINUTE:
                updateMinute(value);
                break;
            default:
                break;
        }
    }

    private void updateYear(int value) {
        // 当前Year对应的offset;
        int newYear = mConfig.minWheelCalendar.year + value;
        // The day is adjusted before the year. If the current day ends its month, or does not
        // exist in that month of the new year, it becomes the new month's length. For example, day
        // 29 of month 2, moving to a year where month 2 has 28 days, is set to 28 instead of
        // letting a lenient Calendar roll it into month 3.
        if (isLastDayOfMonth(mConfig.curWheelCalendar.year, mConfig.curWheelCalendar.month, mConfig.curWheelCalendar.day)
                || !isExistedDayOfMonth(newYear, mConfig.curWheelCalendar.month, mConfig.curWheelCalendar.day)) {
            mConfig.currentCalendar.set(Calendar.DAY_OF_MONTH,
                    DateAndTimeUtil.getMaxDayOfMonth(newYear, mConfig.curWheelCalendar.month));
        }
        mConfig.currentCalendar.set(Calendar.YEAR, newYear);
        // Clamping and resyncing come first, since initMonth and the lower builders compare bounds
        // with curWheelCalendar.
        setCurCalendarValidate();
        initByField(Calendar.MONTH);
    }

    private void updateMonth(int value) {
        int minMonth;
        // Only the minimum year shifts where the month wheel starts. The offset is added to the
        // bound's month there and to 1 elsewhere; for example, a minimum month of 5 and value 2
        // give month 7.
        if (mConfig.minWheelCalendar.year == mConfig.curWheelCalendar.year) {
            minMonth = mConfig.minWheelCalendar.month;
        } else {
            minMonth = 1;
        }
        int newMonth = minMonth + value;
        // For example, day 31 of month 1 moved to month 4 (30 days) is set to 30 first. A day at
        // month end also follows to the new month's end, so day 30 of month 4 moved to month 5
        // becomes 31.
        if (isLastDayOfMonth(mConfig.curWheelCalendar.year, mConfig.curWheelCalendar.month, mConfig.curWheelCalendar.day)
                || !isExistedDayOfMonth(mConfig.curWheelCalendar.year, newMonth, mConfig.curWheelCalendar.day)) {
            mConfig.currentCalendar.set(Calendar.DAY_OF_MONTH,
                    DateAndTimeUtil.getMaxDayOfMonth(mConfig.curWheelCalendar.year, newMonth));
        }
        // 月份的内部存储比外部展现的Month要小1
        mConfig.currentCalendar.set(Calendar.MONTH, newMonth - 1);
        setCurCalendarValidate();
        initByField(Calendar.DATE);
    }

    private void updateDay(int value) {
        int minDay;
        if (mConfig.minWheelCalendar.year == mConfig.curWheelCalendar.year
                && mConfig.minWheelCalendar.month == mConfig.curWheelCalendar.month) {
            minDay = mConfig.minWheelCalendar.day;
        } else {
            minDay = 1;
        }
        // The day is the wheel's lower limit plus the offset. The hour and minute wheels are
        // redrawn because their limits depend on the date.
        mConfig.currentCalendar.set(Calendar.DAY_OF_MONTH, minDay + value);
        setCurCalendarValidate();
        initByField(Calendar.HOUR_OF_DAY);
    }

    private void updateHour(int value) {
        // Without time-carrying wheel values, hour and minute scrolls change nothing.
        if(mConfig.curWheelCalendar instanceof WheelCalendarWithTime) {
            int minHour;
            if (mConfig.minWheelCalendar.year == mConfig.curWheelCalendar.year
                    && mConfig.minWheelCalendar.month == mConfig.curWheelCalendar.month
                    && mConfig.minWheelCalendar.day == mConfig.curWheelCalendar.day) {
                minHour = ((WheelCalendarWithTime) mConfig.minWheelCalendar).hour;
            } else {
                minHour = 0;
            }
            // For example, a minimum hour of 9 on the bound's day and value 3 give hour 12. After
            // that, only the minute wheel is redrawn.
            mConfig.currentCalendar.set(Calendar.HOUR_OF_DAY, minHour + value);
            setCurCalendarValidate();
            initByField(Calendar.MINUTE);
        }
    }

    private void updateMinute(int value) {
        if(mConfig.curWheelCalendar instanceof WheelCalendarWithTime) {
            int minMinute;
            if (mConfig.minWheelCalendar.year == mConfig.curWheelCalendar.year
                    && mConfig.minWheelCalendar.month == mConfig.curWheelCalendar.month
                    && mConfig.minWheelCalendar.day == mConfig.curWheelCalendar.day
                    && ((WheelCalendarWithTime) mConfig.minWheelCalendar).hour
                    == ((WheelCalendarWithTime) mConfig.curWheelCalendar).hour) {
                minMinute = ((WheelCalendarWithTime) mConfig.minWheelCalendar).minute;
            } else {
                minMinute = 0;
            }
            mConfig.currentCalendar.set(Calendar.MINUTE, minMinute + value);
            // Minute is the lowest wheel, so only clamping and resyncing follow.
            setCurCalendarValidate();
        }
    }

    @Override
    public void update(Calendar newCalendar) {
        // The caller's Calendar itself is kept, not copied, so later scrolls call set on it unless
        // clamping replaces it with a bound's clone. Every wheel is then redrawn.
        mConfig.currentCalendar = newCalendar;
        setCurCalendarValidate();
        init();
    }

    @Override
    public Calendar getDateResult() {
        // Returns the config's live instance, which later scrolls keep changing.
        return mConfig.currentCalendar;
    }

    private boolean isLastDayOfMonth(int year, int month, int day) {
        // Returns true when day equals the month length reported by getMaxDayOfMonth, with the
        // month 1-based as on the wheels.
        int lastDay = DateAndTimeUtil.getMaxDayOfMonth(year, month);
        return lastDay == day;
    }

    private boolean isExistedDayOfMonth(int year, int month, int day) {
        // Returns true when the day fits in the month; for example, day 31 in a 30-day month gives
        // false, which triggers the day adjustment before a year or month change.
        int lastDay = DateAndTimeUtil.getMaxDayOfMonth(year, month);
        return lastDay >= day;
    }

    /**
     * Clamps the current value to the nearest bound using a clone, so set calls never reach the
     * bound. It then always copies the result into curWheelCalendar, which every limit check
     * reads.
     */
    private void setCurCalendarValidate() {
        if (mConfig.currentCalendar.compareTo(mConfig.maxCalendar) > 0) {
            mConfig.currentCalendar = (Calendar) mConfig.maxCalendar.clone();
        } else if (mConfig.currentCalendar.compareTo(mConfig.minCalendar) < 0) {
            mConfig.currentCalendar = (Calendar) mConfig.minCalendar.clone();
        }
        mConfig.curWheelCalendar.setData(mConfig.currentCalendar);
    }
}
