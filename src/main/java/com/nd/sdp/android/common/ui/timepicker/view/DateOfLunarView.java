/*
 * Shows three wheels for a lunar year, month and day whose labels come as ready-made string lists
 * from a LunarPresenter. The config must be a DateOfSonarLunarConfig. While the view is attached,
 * each wheel scroll is forwarded to the presenter by its Calendar field tag. An optional listener
 * then receives the presenter's ChineseCalendar. getDateResult wraps that calendar and joins its
 * Chinese year, month and date text into the result string.
 */
package com.nd.sdp.android.common.ui.timepicker.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.nd.sdp.android.common.ui.timepicker.R;
import com.nd.sdp.android.common.ui.timepicker.config.DateOfSonarLunarConfig;
import com.nd.sdp.android.common.ui.timepicker.config.PickerConfig;
import com.nd.sdp.android.common.ui.timepicker.data.ChineseCalendar;
import com.nd.sdp.android.common.ui.timepicker.data.TimePickerResult;
import com.nd.sdp.android.common.ui.timepicker.presenter.impl.LunarPresenter;
import com.nd.sdp.android.common.ui.timepicker.util.TimePickerViewUtil;
import com.nd.social.wheelview.wheel.WheelView;
import com.nd.social.wheelview.wheel.listener.OnWheelChangedListener;

import java.util.Calendar;
import java.util.List;

public class DateOfLunarView extends LinearLayout implements ILunarView {
	private Context mContext; // 上下文
	private WheelView mYearWheelView; // 年轮子
	private WheelView mMonthWheelView; // 月轮子
	private WheelView mDayWheelView; // 日轮子
	private OnWheelChangedListener mChangedListener; // 滚动选择器改变监听
    /**
     * Null when the two-argument constructor is used, so it is checked before each call.
     */
    private OnLunarDateChangedListener mListener; // 农历改变监听
    
	private LunarPresenter mPresenter;

	private DateOfLunarView(Context context) {
		super(context);
	}
	
	public DateOfLunarView(Context context, PickerConfig config, OnLunarDateChangedListener listener) {
		this(context);
		setOrientation(LinearLayout.HORIZONTAL);
		initParams(config, listener);
        initViews();
	}

    public DateOfLunarView(Context context, PickerConfig config) {
    	// Without a listener, the selection is only available through getDateResult or
    	// getPresenter.
    	this(context, config, null);
	}
    
    /**
	 * 初始化参数
	 */
    private void initParams(PickerConfig config, OnLunarDateChangedListener listener) {
    	mListener = listener;
    	mContext = getContext();
    	// The cast throws ClassCastException if any other PickerConfig type is passed.
    	mPresenter = new LunarPresenter(this, (DateOfSonarLunarConfig) config);
		
		mChangedListener = new OnWheelChangedListener() {

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // The tag holds the Calendar field set in initViews, telling the presenter which
                // wheel moved.
                mPresenter.onChanged((Integer)wheel.getTag(), wheel.getCurrentItem());
                if (mListener != null) {
					// The presenter's result is cast to ChineseCalendar after onChanged, so the
					// listener sees the updated date.
					mListener.onLunarDateChanged((ChineseCalendar) mPresenter.getDateResult());
				}
			}
		};
    }

	/**
	 * 初始化视图
	 */
    private void initViews() {
    	LayoutInflater.from(mContext).inflate(R.layout.view_year_month_day, this, true);
    	mYearWheelView = (WheelView) findViewById(R.id.wv_year);
    	mMonthWheelView = (WheelView) findViewById(R.id.wv_month_of_year);
    	mDayWheelView = (WheelView) findViewById(R.id.wv_day_of_month);
    	
        mYearWheelView.setTag(Calendar.YEAR);
        mMonthWheelView.setTag(Calendar.MONTH);
        mDayWheelView.setTag(Calendar.DAY_OF_MONTH);
        
        TimePickerViewUtil.setViewTopMargin(mContext, mYearWheelView);
        TimePickerViewUtil.setViewTopMargin(mContext, mMonthWheelView);
        TimePickerViewUtil.setViewTopMargin(mContext, mDayWheelView);
        
        // Weights of 5, 4 and 3 share the row so the year wheel is widest and the day wheel
        // narrowest.
        LinearLayout.LayoutParams yearParams = (LinearLayout.LayoutParams) mYearWheelView.getLayoutParams();
        yearParams.weight = 5.0F;
        mYearWheelView.setLayoutParams(yearParams);
        
        LinearLayout.LayoutParams monthParams = (LinearLayout.LayoutParams) mMonthWheelView.getLayoutParams();
        monthParams.weight = 4.0F;
        mMonthWheelView.setLayoutParams(monthParams);
        
        LinearLayout.LayoutParams dayParams = (LinearLayout.LayoutParams) mDayWheelView.getLayoutParams();
        dayParams.weight = 3.0F;
        mDayWheelView.setLayoutParams(dayParams);
        
        // 设置可见项最大数
        mYearWheelView.setVisibleItems(5);
        mMonthWheelView.setVisibleItems(5);
        mDayWheelView.setVisibleItems(5);
        
        // Runs last because it calls onChanged, which fills the wheels found above.
        mPresenter.init();// 初始化
	}
    
    /**
     * 在该方法中进行view的监听事件的绑定
     */
    @Override
    protected void onAttachedToWindow() {
    	super.onAttachedToWindow();
    	// Wheel changes reach the presenter only between attach and detach, and each listener
    	// added here is removed in onDetachedFromWindow.
    	mYearWheelView.addChangingListener(mChangedListener);
        mMonthWheelView.addChangingListener(mChangedListener);
        mDayWheelView.addChangingListener(mChangedListener);
    }
    
    /**
     * 在该方法中进行view上监听事件的释放
     */
    @Override
    protected void onDetachedFromWindow() {
    	super.onDetachedFromWindow();
    	mYearWheelView.removeChangingListener(mChangedListener);
        mMonthWheelView.removeChangingListener(mChangedListener);
        mDayWheelView.removeChangingListener(mChangedListener);
    }

    /**
     * 初始化监听实现
     */
	@Override
	public void onChanged(int id, List<String> items, int initialValue) {
        // Items arrive as finished strings, so unlike the solar views no unit suffix is added.
        WheelView wheelView;
        switch (id) {
		case Calendar.MONTH:
			wheelView = mMonthWheelView;
			break;
		case Calendar.DAY_OF_MONTH:
			wheelView = mDayWheelView;
			break;
		// Covers YEAR and any other id, all of which go to the year wheel.
		default:
			wheelView = mYearWheelView;
			break;
		}
		TimePickerViewHelper.initOneWheelView(mContext, wheelView, items, initialValue);
	}
	
	@Override
	public TimePickerResult getDateResult() {
		ChineseCalendar curChineseCalendar = (ChineseCalendar) mPresenter.getDateResult();
        TimePickerResult dateResult = new TimePickerResult();
        dateResult.setLunarCalendar(curChineseCalendar);
        // The three Chinese parts are joined with no separator.
        dateResult.setResultString(curChineseCalendar.getChinese(ChineseCalendar.CHINESE_YEAR)
        		+ curChineseCalendar.getChinese(ChineseCalendar.CHINESE_MONTH)
        		+ curChineseCalendar.getChinese(ChineseCalendar.CHINESE_DATE));
		return dateResult;
	}
	
	/**
	 * Lets callers query or drive the presenter directly.
	 */
	public LunarPresenter getPresenter() {
		return mPresenter;
	}
	
	/**
	 * 农历选中改变监听接口
	 */
	interface OnLunarDateChangedListener {
		/**
		 * 农历改变后的回调方法
		 * @param chineseCalendar
		 */
        void onLunarDateChanged(ChineseCalendar chineseCalendar);
	}
}
