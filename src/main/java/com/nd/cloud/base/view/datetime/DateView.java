/*
 * Builds three wheels side by side and listens to all of them. Item indices map to dates as year
 * minus 1900, zero-based month, and day minus one. A change of year or month rebuilds the day
 * wheel with that month's length, which also clamps the selected day, and every change reports the
 * resulting date to the listener.
 */
package com.nd.cloud.base.view.datetime;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.nd.cloud.base.adapter.WheelNumberAdapter;
import com.nd.cloud.base.view.wheel.OnWheelChangedListener;
import com.nd.cloud.base.view.wheel.WheelView;

import java.util.Calendar;

/**
 * 日期选择器：年、月、日三个滚轮，日的范围随年月变化。
 */
public class DateView extends LinearLayout implements OnWheelChangedListener {

    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2100;

    public interface OnDateSelectListener {
        /**
         * @param month 从 0 开始（同 Calendar）
         */
        void onDateSelected(int year, int month, int day);
    }

    private final WheelView mWvYear;
    private final WheelView mWvMonth;
    private final WheelView mWvDay;
    private OnDateSelectListener mOnDateSelectListener;

    public DateView(Context context) {
        this(context, null);
    }

    public DateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mWvYear = addWheel(new WheelNumberAdapter(context, MIN_YEAR, MAX_YEAR + 1));
        mWvMonth = addWheel(new WheelNumberAdapter(context, 1, 13));
        mWvDay = addWheel(new WheelNumberAdapter(context, 1, 32));
        // Runs before any listener can be set, so this first positioning reports to no one.
        setDate(Calendar.getInstance());
    }

    private WheelView addWheel(WheelNumberAdapter adapter) {
        WheelView wheel = new WheelView(getContext());
        wheel.setViewAdapter(adapter);
        wheel.addChangingListener(this);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    public void setDate(Calendar c) {
        // Order matters: each call fires onChanged, and the year and month calls rebuild the day
        // wheel before the day is placed. Example: 2024-02-29 gives items 124, 1 and 28. A year
        // outside 1900 to 2100 is clamped to the nearest end.
        mWvYear.setCurrentItem(c.get(Calendar.YEAR) - MIN_YEAR);
        mWvMonth.setCurrentItem(c.get(Calendar.MONTH));
        mWvDay.setCurrentItem(c.get(Calendar.DAY_OF_MONTH) - 1);
    }

    /**
     * @return 选中的日期（0 点）
     */
    public Calendar getDate() {
        Calendar c = Calendar.getInstance();
        // clear() drops the current time and any leftover fields, so only year, month and day are
        // set.
        c.clear();
        c.set(MIN_YEAR + mWvYear.getCurrentItem(), mWvMonth.getCurrentItem(), mWvDay.getCurrentItem() + 1);
        return c;
    }

    public void setOnDateSelectListener(OnDateSelectListener l) {
        mOnDateSelectListener = l;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Only year and month affect the month's length, so changes on the day wheel skip the
        // rebuild.
        if (wheel != mWvDay) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(MIN_YEAR + mWvYear.getCurrentItem(), mWvMonth.getCurrentItem(), 1);
            // Example: moving from January 31 to February 2023 shortens the day wheel to 28 items,
            // and setViewAdapter moves day item 30 down to 27 (the 28th) without firing another
            // change.
            mWvDay.setViewAdapter(new WheelNumberAdapter(getContext(), 1, c.getActualMaximum(Calendar.DAY_OF_MONTH) + 1));
        }
        if (mOnDateSelectListener != null) {
            Calendar c = getDate();
            mOnDateSelectListener.onDateSelected(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        }
    }
}
