/*
 * Shows a sonar date as three wheels for year, month and day, while SonarPresenter holds the date
 * and the item ranges. A wheel move sends that wheel's Calendar field tag and new item index to
 * the presenter, then passes the presenter's Calendar to the optional outer listener. In the other
 * direction, the presenter calls onChanged with a field, an item range and an index, and this view
 * rebuilds the matching wheel through TimePickerViewHelper. Wheel listeners are registered only
 * while the view is attached to a window.
 */
package com.nd.sdp.android.common.ui.timepicker.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.nd.sdp.android.common.ui.timepicker.R;
import com.nd.sdp.android.common.ui.timepicker.config.PickerConfig;
import com.nd.sdp.android.common.ui.timepicker.data.TimePickerResult;
import com.nd.sdp.android.common.ui.timepicker.presenter.impl.SonarPresenter;
import com.nd.sdp.android.common.ui.timepicker.util.TimePickerViewUtil;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.social.wheelview.wheel.WheelView;
import com.nd.social.wheelview.wheel.listener.OnWheelChangedListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Class description: 公历日期时间选择器-内容布局
 */
public class DateOfSonarView extends LinearLayout implements ISonarView {
    // Objects
    /** 上下文对象 */
    private Context mContext;
    /**
     * Created in initParams with this view as its ISonarView, so it exists before initViews calls
     * init.
     */
    private SonarPresenter mPresenter;
    /** 月份单位文字 */
    private String mMonthUnit;
    /** 日期单位文字 */
    private String mDayUnit;
    // Views
    /** 年数值滚轮视图 */
    private WheelView mYearWheelView;
    /** 月份数值滚轮视图 */
    private WheelView mMonthWheelView;
    /** 日数值滚轮视图 */
    private WheelView mDayWheelView;
    // Listeners
    private OnWheelChangedListener mChangedListener;
    /**
     * This is null when the two-argument constructor is used, and the wheel listener checks for
     * that.
     */
    private OnSonarDateChangedListener mListener;

    {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    private DateOfSonarView(Context context) {
        super(context);
    }

    /**
     * TimePickerDialog uses this constructor for a standalone picker, so no change listener is
     * passed.
     */
    public DateOfSonarView(Context context, PickerConfig config) {
        this(context);
        setOrientation(LinearLayout.HORIZONTAL);
        initParams(config, null);
        initViews();
    }

    public DateOfSonarView(Context context, PickerConfig config,
                           OnSonarDateChangedListener listener) {
        this(context);
        setOrientation(LinearLayout.HORIZONTAL);
        initParams(config, listener);
        initViews();
    }

    private void initParams(PickerConfig config, OnSonarDateChangedListener listener) {
        mListener = listener;
        mContext = getContext();
        mPresenter = new SonarPresenter(this, config);

        mMonthUnit = mContext.getResources().getString(
                R.string.nd_time_picker_month);
        mDayUnit = mContext.getResources().getString(R.string.nd_time_picker_day);

        mChangedListener = new OnWheelChangedListener() {{
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // The tag is the Calendar field constant set in initViews, autoboxed to Integer,
                // so the cast holds only for wheels tagged there.
                mPresenter.onChanged((Integer) wheel.getTag(), wheel.getCurrentItem());
                if (mListener != null) {
                    // The presenter is updated first, so the listener receives a date that already
                    // includes this wheel's change.
                    mListener.onSonarDateChanged(mPresenter.getDateResult());
                }
            }
        };
    }

    private void initViews() {
        LayoutInflater.from(mContext).inflate(R.layout.view_year_month_day,
                this, true);
        mYearWheelView = (WheelView) findViewById(R.id.wv_year);
        mMonthWheelView = (WheelView) findViewById(R.id.wv_month_of_year);
        mDayWheelView = (WheelView) findViewById(R.id.wv_day_of_month);
        // 设置标签Tag
        mYearWheelView.setTag(Calendar.YEAR);
        mMonthWheelView.setTag(Calendar.MONTH);
        mDayWheelView.setTag(Calendar.DAY_OF_MONTH);
        // 设置滚轮项距离顶部的距离
        TimePickerViewUtil.setViewTopMargin(mContext, mYearWheelView);
        TimePickerViewUtil.setViewTopMargin(mContext, mMonthWheelView);
        TimePickerViewUtil.setViewTopMargin(mContext, mDayWheelView);
        // 设置滚轮可见项个数
        mYearWheelView.setVisibleItems(5);
        mMonthWheelView.setVisibleItems(5);
        mDayWheelView.setVisibleItems(5);
        // Runs last so the wheels are found and tagged before any presenter callback into
        // onChanged can reach them.
        mPresenter.init();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listeners are added on attach and removed in onDetachedFromWindow, so a detached
        // view gets no wheel callbacks; re-attaching adds them again.
        mYearWheelView.addChangingListener(mChangedListener);
        mMonthWheelView.addChangingListener(mChangedListener);
        mDayWheelView.addChangingListener(mChangedListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mYearWheelView.removeChangingListener(mChangedListener);
        mMonthWheelView.removeChangingListener(mChangedListener);
        mDayWheelView.removeChangingListener(mChangedListener);
    }

    @Override
    public void onChanged(int field, int minItem, int maxItem, int curItemIndex) {
        WheelView tempView;
        String tempUnit;
        switch (field) {
            case Calendar.YEAR:
            default:
                tempView = mYearWheelView;
                tempUnit = "";
                break;
            case Calendar.MONTH:
                tempView = mMonthWheelView;
                tempUnit = mMonthUnit;
                break;
            case Calendar.DAY_OF_MONTH:
                tempView = mDayWheelView;
                tempUnit = mDayUnit;
                break;
        }

        TimePickerViewHelper.initOneWheelView(mContext, tempView,
                minItem, maxItem, curItemIndex, tempUnit);
    }

    @Override
    public TimePickerResult getDateResult() {
        Calendar curCalendar = mPresenter.getDateResult();
        TimePickerResult timePickerResult = new TimePickerResult();
        timePickerResult.setSonarCalendar(curCalendar);
        // 格式化对象
        SimpleDateFormat sdf = new SimpleDateFormat( //
                mContext.getResources().getString(
                        R.string.nd_time_picker_format_two), Locale.US);
        timePickerResult.setResultString(sdf.format(curCalendar.getTime()));
        return timePickerResult;
    }

    public SonarPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Implemented by DateOfSonarLunarView and called after every wheel change with the presenter's
     * current Calendar.
     */
    interface OnSonarDateChangedListener {
        void onSonarDateChanged(Calendar curCalendar);
    }
}
