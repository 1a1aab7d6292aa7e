/*
 * Keeps lunar year, month and day beside the usual Gregorian fields and converts between the two
 * only when a value is read. Setting a lunar field marks the lunar values as pending, and the next
 * time computation turns them into a solar date. Setting a solar field, or any field
 * recomputation, marks the cached lunar values stale, and the next lunar get derives them again
 * from the solar date. The two flags decide which side currently holds the truth.
 */
package com.nd.sdp.android.common.ui.timepicker.data;

import com.nd.sdp.android.common.ui.timepicker.util.ChineseCalendarUtil;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * 带农历字段的公历日历：801 农历年，802 农历月（闰月为负，如闰四月为 -4），803 农历日。
 * 设置农历字段后，下一次计算时公历日期随之改变；设置公历字段后农历字段随之改变。
 */
public class ChineseCalendar extends GregorianCalendar {

    /**
     * These field ids lie outside Calendar's own field indices, so set, get and getChinese catch
     * them and never pass them to the superclass.
     */
    public static final int CHINESE_YEAR = 801;
    public static final int CHINESE_MONTH = 802;
    public static final int CHINESE_DATE = 803;

    /**
     * Cached lunar year, month (negative for a leap month) and day; they mean something only while
     * mLunarValid is set or a lunar change is pending.
     */
    private int mChineseYear;
    private int mChineseMonth;
    private int mChineseDate;
    /** 农历字段与公历日期一致 */
    private boolean mLunarValid;
    /** 农历字段已设置，公历日期尚未随之计算 */
    private boolean mLunarChanged;

    public ChineseCalendar() {
        super();
    }

    /**
     * Takes only the time zone and the instant of calendar; later changes to either object do not
     * reach the other.
     */
    public ChineseCalendar(Calendar calendar) {
        super(calendar.getTimeZone());
        setTimeInMillis(calendar.getTimeInMillis());
    }

    @Override
    public void set(int field, int value) {
        switch (field) {
            case CHINESE_YEAR:
                keepLunar();
                mChineseYear = value;
                break;
            case CHINESE_MONTH:
                keepLunar();
                mChineseMonth = value;
                break;
            case CHINESE_DATE:
                keepLunar();
                mChineseDate = value;
                break;
            default:
                // Any solar change makes the cached lunar fields stale, and the next lunar get
                // derives them again.
                super.set(field, value);
                mLunarValid = false;
                return;
        }
        // Clearing both flags makes the next read run computeTime, which turns the pending lunar
        // fields into a solar date.
        mLunarChanged = true;
        isTimeSet = false;
        areFieldsSet = false;
    }

    @Override
    public int get(int field) {
        switch (field) {
            case CHINESE_YEAR:
                computeLunar();
                return mChineseYear;
            case CHINESE_MONTH:
                computeLunar();
                return mChineseMonth;
            case CHINESE_DATE:
                computeLunar();
                return mChineseDate;
            default:
                return super.get(field);
        }
    }

    /**
     * @return 农历字段的中文名，如“庚子年”、“闰四月”、“初五”
     */
    public String getChinese(int field) {
        switch (field) {
            case CHINESE_YEAR:
                return ChineseCalendarUtil.getLunarNameOfYear(get(CHINESE_YEAR));
            case CHINESE_MONTH:
                return ChineseCalendarUtil.getLunarNameOfMonth(get(CHINESE_MONTH)) + "月";
            case CHINESE_DATE:
                return ChineseCalendarUtil.getLunarNameOfDay(get(CHINESE_DATE));
            default:
                throw new IllegalArgumentException("not a lunar field: " + field);
        }
    }

    /**
     * 农历字段已设置时，先由它们算出公历日期
     */
    @Override
    protected void computeTime() {
        if (mLunarChanged) {
            mLunarChanged = false;
            // The conversion returns a 1-based month while Calendar's month is 0-based, hence the
            // minus one. A lunar day beyond the month's length rolls on into later solar dates.
            int[] solar = ChineseCalendarUtil.lunarToSolar(mChineseYear, mChineseMonth, mChineseDate);
            super.set(YEAR, solar[0]);
            super.set(MONTH, solar[1] - 1);
            super.set(DAY_OF_MONTH, solar[2]);
        }
        super.computeTime();
    }

    @Override
    protected void computeFields() {
        super.computeFields();
        // This runs after every recomputation, including one that follows a lunar set, so lunar
        // values read back are derived again from the resulting solar date.
        mLunarValid = false;
    }

    /**
     * Before one lunar field is set, the others hold the current date, or the ones set before.
     */
    private void keepLunar() {
        // Once a lunar change is pending, earlier lunar sets are kept, so set(CHINESE_YEAR, y)
        // followed by set(CHINESE_MONTH, m) keeps both values.
        if (!mLunarChanged) {
            computeLunar();
        }
    }

    private void computeLunar() {
        // complete() runs computeTime and then computeFields, which clears mLunarValid, so the
        // block below rebuilds the lunar fields from the normalized solar date.
        if (mLunarChanged) {
            complete();
        }
        if (!mLunarValid) {
            int[] lunar = ChineseCalendarUtil.solarToLunar(super.get(YEAR), super.get(MONTH) + 1, super.get(DAY_OF_MONTH));
            mChineseYear = lunar[0];
            mChineseMonth = lunar[1];
            mChineseDate = lunar[2];
            mLunarValid = true;
        }
    }
}
