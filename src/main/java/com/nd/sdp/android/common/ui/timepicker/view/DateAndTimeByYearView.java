/*
 * Shows a horizontal picker with one wheel that lists every day of a year across a month range,
 * plus hour and minute wheels. The presenter drives it during init by calling onChanged once per
 * Calendar field. The YEAR and MONTH calls only store values, and the DAY_OF_MONTH call uses them
 * to build the date list, so that call relies on year and month having been reported first.
 * getDateResult turns the date wheel position back into a day of the year and formats it with the
 * weekday. No wheel listeners are registered here, so results are read on demand.
 */
package com.nd.sdp.android.common.ui.timepicker.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.sdp.android.common.ui.timepicker.R;
import com.nd.sdp.android.common.ui.timepicker.config.PickerConfig;
import com.nd.sdp.android.common.ui.timepicker.data.TimePickerResult;
import com.nd.sdp.android.common.ui.timepicker.presenter.impl.SonarPresenter;
import com.nd.sdp.android.common.ui.timepicker.util.DateAndTimeUtil;
import com.nd.sdp.android.common.ui.timepicker.util.TimePickerViewUtil;
import com.nd.social.wheelview.wheel.WheelView;
import com.nd.social.wheelview.wheel.adapter.TextWheelAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 年月日周时分 联动视图
 *
 */
public class DateAndTimeByYearView extends LinearLayout implements ISonarView {
	private Context mContext; // 上下文
	private WheelView mDateWheelView; // 日期时间轮子
	private WheelView mHourWheelView; // 小时轮子
	private WheelView mMinuteWheelView; // 分钟轮子

	private String mMonthUnit; // 月单位
	private String mDayUnit; // 日单位
	private int mCurYear; // 当前年
	private int mCurMonth; // 当前月
	/**
	 * First and last month of the date wheel, 1-based, defaulting to 1 and 12 until a MONTH
	 * callback narrows them.
	 */
	private int mMinMonth;
	private int mMaxMonth;
	private int mCurDay; // 当前日
	/**
	 * Position of mCurMonth/mCurDay in the date wheel list, written as a side effect of
	 * getDateData.
	 */
	private int mCurDateIndex; // 当前日期下标
	private String[] mDayOfWeekArray; // 周的数组

	private SonarPresenter mPresenter;

	private DateAndTimeByYearView(Context context) {
		super(context);
	}

	public DateAndTimeByYearView(Context context, PickerConfig config) {
		this(context);
		setOrientation(LinearLayout.HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		initParams(config);
		initViews();
	}

	/**
	 * 初始化参数
	 */
    private void initParams(PickerConfig config) {
    	mContext = getContext();
    	// The presenter is created before the layout is inflated, but init is delayed until
    	// initViews because its callbacks write into the wheels.
    	mPresenter = new SonarPresenter(this, config);
		mMonthUnit = mContext.getResources().getString(R.string.nd_time_picker_month);
		mDayUnit = mContext.getResources().getString(R.string.nd_time_picker_day);
		
		mMinMonth = 1;
		mMaxMonth = 12;
		mDayOfWeekArray = mContext.getResources().getStringArray(R.array.nd_time_picker_day_of_week_one);
    }

	/**
	 * 初始化视图
	 */
    private void initViews() {
    	LayoutInflater.from(mContext).inflate(R.layout.view_date_and_time_by_year, this, true);
    	mDateWheelView = (WheelView) findViewById(R.id.wv_date);
    	mHourWheelView = (WheelView) findViewById(R.id.wv_hour_of_day);
    	mMinuteWheelView = (WheelView) findViewById(R.id.wv_minute);
    	
        TextView colonText = (TextView) findViewById(R.id.tv_colon);
        
        TimePickerViewUtil.setViewTopMargin(mContext, mDateWheelView);
        TimePickerViewUtil.setViewTopMargin(mContext, mHourWheelView);
        TimePickerViewUtil.setViewTopMargin(mContext, mMinuteWheelView);
        TimePickerViewUtil.setViewTopMargin(mContext, colonText);
        
        // 设置可见项最大数
        mDateWheelView.setVisibleItems(5);
        mHourWheelView.setVisibleItems(5);
        mMinuteWheelView.setVisibleItems(5);
        
		// Triggers the onChanged callbacks that fill the wheels, so it must run after the wheels
		// are found.
		mPresenter.init(); // 初始化
	}

    /**
     * 初始化视图元素
     */
	@Override
	public void onChanged(int id, int minValue, int maxValue, int initialValue) {
        switch (id) {
		case Calendar.YEAR:
            // Presenter values are offsets from minValue; e.g. minValue 2000 with initialValue 24
            // gives year 2024.
            mCurYear = minValue + initialValue;
			break;
		case Calendar.MONTH:
            mCurMonth = minValue + initialValue;
			mMinMonth = minValue;
			mMaxMonth = maxValue;
			break;
		// The day callback's own minValue and maxValue are not used for the list; it covers all
		// days from mMinMonth to mMaxMonth of mCurYear.
		case Calendar.DAY_OF_MONTH:
		    mCurDay = minValue + initialValue;
			TextWheelAdapter dayWheelAdapter = new TextWheelAdapter(mContext);
			dayWheelAdapter.setData(getDateData(mCurYear, mMinMonth, mMaxMonth));
            mDateWheelView.setViewAdapter(dayWheelAdapter);
			// mCurDateIndex was just updated by getDateData while building the adapter data, so
			// this selects the current day.
			mDateWheelView.setCurrentItem(mCurDateIndex);
			break;
		case Calendar.HOUR_OF_DAY:
			TimePickerViewHelper.initOneWheelView(mContext, mHourWheelView, minValue, maxValue, initialValue, "");
			break;
		case Calendar.MINUTE:
	    	TimePickerViewHelper.initOneWheelView(mContext, mMinuteWheelView, minValue, maxValue, initialValue, "");
			break;
		}
	}
	
	/**
	 * 获取日期和时间的结果
	 */
	@Override
	public TimePickerResult getDateResult() {
		// 注意日期轮子的值+1才是天数
		int dayOfYear = mDateWheelView.getCurrentItem() + 1;
		// Index 0 of the date wheel is day 1 of mMinMonth, so the days of each earlier month are
		// added to get a day of the year; e.g. mMinMonth 3 in a non-leap year with index 4 gives
		// 5+31+28 = 64.
		for (int month = 1; month < mMinMonth; month++) {
			dayOfYear += DateAndTimeUtil.getMaxDayOfMonth(mCurYear, month);
		}
	    // Wheel positions are used directly as hour and minute, with no minValue offset added.
	    int hourOfDay = mHourWheelView.getCurrentItem();
	    int minute = mMinuteWheelView.getCurrentItem();
	    
	    // getInstance starts from the current time, so seconds and milliseconds are carried over
	    // from now.
	    Calendar curCalendar = Calendar.getInstance();
        curCalendar.set(Calendar.YEAR, mCurYear);
        // Setting DAY_OF_YEAR after YEAR lets Calendar resolve month and day, e.g. day 64 of a
        // non-leap year becomes 5 March.
        curCalendar.set(Calendar.DAY_OF_YEAR, dayOfYear);
        curCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        curCalendar.set(Calendar.MINUTE, minute);
        
        TimePickerResult dateResult = new TimePickerResult();
        dateResult.setSonarCalendar(curCalendar);
        
        String sonarFormat = mContext.getResources().getString(R.string.nd_time_picker_format_one);
        SimpleDateFormat sdf = new SimpleDateFormat(sonarFormat, Locale.US);
        String dateString = sdf.format(curCalendar.getTime());
        // DAY_OF_WEEK runs from 1 for Sunday to 7, so minus one indexes the weekday array from
        // Sunday at position 0.
        String dayOfWeekString = mDayOfWeekArray[curCalendar.get(Calendar.DAY_OF_WEEK) - 1];
        dateResult.setResultString(dateString + "  " + dayOfWeekString);
        
		return dateResult;
	}

	/**
	 * 获取年份下得日期的数据
	 */
    private List<String> getDateData(int year, int minMonth, int maxMonth) {
    	// Adds one label per day from minMonth to maxMonth inclusive, in order: zero-padded month
    	// and day with their unit strings, then the weekday. If no day matches mCurMonth/mCurDay,
    	// mCurDateIndex keeps its previous value.
    	List<String> dateDataList = new ArrayList<String>();
    	for (int month = minMonth; month <= maxMonth; month++) {
    		int dayOfMonth = DateAndTimeUtil.getMaxDayOfMonth(year, month);
    		for (int day = 1; day <= dayOfMonth; day++) {
    			if (mCurMonth == month && mCurDay == day) {
    				mCurDateIndex = dateDataList.size();
                }
    			
    			// A fresh Calendar per day gives the weekday for that date. It uses mCurYear,
    			// which is the year onChanged passes in.
    			Calendar calendar = Calendar.getInstance();
    	        calendar.set(Calendar.YEAR, mCurYear);
    	        calendar.set(Calendar.MONTH, month - 1);
    	        calendar.set(Calendar.DAY_OF_MONTH, day);
    	        
    	        dateDataList.add(String.format(Locale.US, "%02d", month) + mMonthUnit + String.format(Locale.US, "%02d", day) + mDayUnit + " "
    	        		+ mDayOfWeekArray[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
			}
		}
    	return dateDataList;
	}
}
