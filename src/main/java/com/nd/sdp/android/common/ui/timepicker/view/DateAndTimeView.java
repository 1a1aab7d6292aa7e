/*
 * Shows a vertical picker with a text line above five wheels for year, month, day, hour and
 * minute. Each wheel is tagged with its Calendar field, and the presenter fills the wheels through
 * onChanged during init. When the view is attached, one shared listener forwards each scrolled
 * wheel's field and position to the presenter. It then redraws the text from the presenter's
 * updated Calendar. getDateResult formats the same Calendar with the same format string.
 */
package com.nd.sdp.android.common.ui.timepicker.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.sdp.android.common.ui.timepicker.R;
import com.nd.sdp.android.common.ui.timepicker.config.PickerConfig;
import com.nd.sdp.android.common.ui.timepicker.data.TimePickerResult;
import com.nd.sdp.android.common.ui.timepicker.presenter.impl.SonarPresenter;
import com.nd.social.wheelview.wheel.WheelView;
import com.nd.social.wheelview.wheel.listener.OnWheelChangedListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 年月日时分 联动视图
 *
 */
public class DateAndTimeView extends LinearLayout implements ISonarView {
	private Context mContext; // 上下文
	private WheelView mYearWheelView; // 年轮子
	private WheelView mMonthWheelView; // 月轮子
	private WheelView mDayWheelView; // 日轮子
	private WheelView mHourWheelView; // 小时轮子
	private WheelView mMinuteWheelView; // 分钟轮子
	private TextView mDateAndTimeText; // 日期和时间的文本
    /**
     * Shared by all five wheels; it tells them apart only by their tag.
     */
    private OnWheelChangedListener mChangedListener; // 滚动选择器改变监听
    
	private String mMonthUnit; // 月单位
	private String mDayUnit; // 日单位
	
	private SonarPresenter mPresenter;

	private DateAndTimeView(Context context) {
		super(context);
	}

	public DateAndTimeView(Context context, PickerConfig config) {
		this(context);
		setOrientation(LinearLayout.VERTICAL);
		initParams(config);
		initViews();
	}

	/**
	 * 初始化参数
	 */
    private void initParams(PickerConfig config) {
    	mContext = getContext();
		mPresenter = new SonarPresenter(this, config);
		mMonthUnit = mContext.getResources().getString(R.string.nd_time_picker_month);
		mDayUnit = mContext.getResources().getString(R.string.nd_time_picker_day);
		
		mChangedListener = new OnWheelChangedListener() {

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // The tag is the Calendar field set in initViews, so the presenter learns which
                // field changed and to which position.
                mPresenter.onChanged((Integer)wheel.getTag(), wheel.getCurrentItem());
                // The text is redrawn after the presenter is updated, so it shows the new
                // selection.
                showAboveText(mPresenter.getDateResult());
			}
		};
    }

	/**
	 * 初始化视图
	 */
    private void initViews() {
    	LayoutInflater.from(mContext).inflate(R.layout.view_date_and_time, this, true);
    	
    	mDateAndTimeText = (TextView) findViewById(R.id.tv_date_and_time);
    	mYearWheelView = (WheelView) findViewById(R.id.wv_year);
    	mMonthWheelView = (WheelView) findViewById(R.id.wv_month_of_year);
    	mDayWheelView = (WheelView) findViewById(R.id.wv_day_of_month);
    	mHourWheelView = (WheelView) findViewById(R.id.wv_hour_of_day);
    	mMinuteWheelView = (WheelView) findViewById(R.id.wv_minute);
    	
        // The tags map each wheel to the Calendar field it edits for the shared listener.
        mYearWheelView.setTag(Calendar.YEAR);
        mMonthWheelView.setTag(Calendar.MONTH);
        mDayWheelView.setTag(Calendar.DAY_OF_MONTH);
        mHourWheelView.setTag(Calendar.HOUR_OF_DAY);
        mMinuteWheelView.setTag(Calendar.MINUTE);
        
        // 设置可见项最大数
        mYearWheelView.setVisibleItems(3);
        mMonthWheelView.setVisibleItems(3);
        mDayWheelView.setVisibleItems(3);
        mHourWheelView.setVisibleItems(3);
        mMinuteWheelView.setVisibleItems(3);
        
        // init calls back into onChanged to populate the wheels, so the wheels and tags must exist
        // first.
        mPresenter.init();// 初始化
        
        // Shows the starting value, because otherwise only the wheel listener sets the text, and
        // it is not registered until the view is attached.
        showAboveText(mPresenter.getDateResult());
	}
    
    @Override
    protected void onAttachedToWindow() {
    	super.onAttachedToWindow();
    	// Listeners are added here and removed in onDetachedFromWindow, so wheel changes reach the
    	// presenter only while the view is in a window.
    	mYearWheelView.addChangingListener(mChangedListener);
        mMonthWheelView.addChangingListener(mChangedListener);
        mDayWheelView.addChangingListener(mChangedListener);
        mHourWheelView.addChangingListener(mChangedListener);
        mMinuteWheelView.addChangingListener(mChangedListener);
    }
    
    @Override
    protected void onDetachedFromWindow() {
    	super.onDetachedFromWindow();
    	mYearWheelView.removeChangingListener(mChangedListener);
        mMonthWheelView.removeChangingListener(mChangedListener);
        mDayWheelView.removeChangingListener(mChangedListener);
        mHourWheelView.removeChangingListener(mChangedListener);
        mMinuteWheelView.removeChangingListener(mChangedListener);
    }

    /**
     * 初始化监听实现
     */
	@Override
	public void onChanged(int id, int minValue, int maxValue, int initialValue) {
        WheelView wheelView;
        // Only month and day get a unit suffix; hour, minute and year keep the empty string.
        String unit = "";
        switch (id) {
		case Calendar.MONTH:
			wheelView = mMonthWheelView;
			unit = mMonthUnit;
			break;
		case Calendar.DAY_OF_MONTH:
			wheelView = mDayWheelView;
			unit = mDayUnit;
			break;
		case Calendar.HOUR_OF_DAY:
			wheelView = mHourWheelView;
			break;
		case Calendar.MINUTE:
			wheelView = mMinuteWheelView;
			break;

		// Covers YEAR and any other id, all of which go to the year wheel.
		default:
			wheelView = mYearWheelView;
			break;
		}
		TimePickerViewHelper.initOneWheelView(mContext, wheelView, minValue, maxValue, initialValue, unit);
	}
	
	/**
	 * 获取日期和时间的结果
	 */
	@Override
	public TimePickerResult getDateResult() {
		// The Calendar comes straight from the presenter, unlike the by-year view, which rebuilds
		// it from wheel positions.
		Calendar curCalendar = mPresenter.getDateResult();
        TimePickerResult dateResult = new TimePickerResult();
        dateResult.setSonarCalendar(curCalendar);
        
        // Locale.US keeps the formatted digits and names independent of the device locale.
        String sonarFormat = mContext.getResources().getString(R.string.nd_time_picker_format_one);
        SimpleDateFormat sdf = new SimpleDateFormat(sonarFormat, Locale.US);
        String dateString = sdf.format(curCalendar.getTime());
        dateResult.setResultString(dateString);
        
		return dateResult;
	}
	
	/**
	 * Called after init and after every wheel change, using the same format string as
	 * getDateResult.
	 */
	public void showAboveText(Calendar calendar) {
		Date curDate = calendar.getTime();
        String sonarFormat = mContext.getResources().getString(R.string.nd_time_picker_format_one);
        SimpleDateFormat sdf = new SimpleDateFormat(sonarFormat, Locale.US);
        mDateAndTimeText.setText(sdf.format(curDate));
	}
}
