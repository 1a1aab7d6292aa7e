/*
 * Shows an hour wheel and a minute wheel of plain numbers and reports the picked time to a
 * listener. The constructors inflate the layout, find both wheels, give each a number adapter,
 * colours and text sizes, start both on the device's current time, and register this view as the
 * change listener. Any wheel move runs onChanged, which turns both wheel positions into hour and
 * minute through one shared Calendar. Here a wheel index is the value itself, so no lookup list is
 * kept.
 */
package com.nd.cloud.base.view.datetime;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.nd.cloud.base.R;
import com.nd.cloud.base.adapter.WheelNumberAdapter;
import com.nd.cloud.base.view.wheel.OnWheelChangedListener;
import com.nd.cloud.base.view.wheel.WheelView;
import com.nd.sdp.imapp.fix.Hack;

import java.util.Calendar;

/**
 * 时间选择器
 */
public class TimeView extends FrameLayout implements OnWheelChangedListener {

    private WheelView mWvHour;
    private WheelView mWvMinute;

    private Calendar mCalendar = Calendar.getInstance();

    private OnTimeSelectedListener mOnTimeSelectedListener;

    public TimeView(Context context) {
        super(context);
        init(context);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public TimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TimeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Every constructor ends up here; the wheels must be found before configWheelView touches
     * them.
     */
    void init(Context ctx){
        LayoutInflater.from(ctx).inflate(R.layout.co_base_view_choice_time, this, true);

        mWvHour = (WheelView) findViewById(R.id.wv_hour);
        mWvMinute = (WheelView) findViewById(R.id.wv_minute);
        configWheelView();
    }

    /**
     * The listeners are added last, so setting the starting items in the config methods does not
     * reach a listener.
     */
    void configWheelView(){
        configHourView();
        configMinuteView();
        addChangedListener();
    }

    void addChangedListener(){
        mWvHour.addChangingListener(this);
        mWvMinute.addChangingListener(this);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // One Calendar is reused for every change; it only holds the two fields and returns them.
        Calendar c = mCalendar;
        // Whichever wheel moved, both are read, so the listener always gets a full hour and
        // minute.
        c.set(Calendar.HOUR_OF_DAY, mWvHour.getCurrentItem());
        // The minute wheel index is the minute itself, e.g. index 45 gives minute 45.
        c.set(Calendar.MINUTE, mWvMinute.getCurrentItem());
        c.set(Calendar.SECOND, 0);
        if (mOnTimeSelectedListener != null){
            mOnTimeSelectedListener.onTimeSelected(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
        }
    }


    /**
     * 配置小时View
     */
    void configHourView(){
        WheelView hour = mWvHour;

        WheelNumberAdapter adapter = new WheelNumberAdapter(getContext(), 0, 24);
        hour.setViewAdapter(adapter);
        hour.setTextColor(getColor(R.color.co_base_wheel_current), getColor(R.color.co_base_wheel_second));
        hour.setTextColor( new int[]{getColor(R.color.co_base_wheel_current), getColor(R.color.co_base_wheel_second), getColor(R.color.co_base_wheel_third)});
        hour.setTextSize(20, 14);
        // Starts the hour wheel on the current hour of the device clock.
        hour.setCurrentItem(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
    }

    /**
     * 配置分钟View
     */
    void configMinuteView(){
        WheelView minute = mWvMinute;
        // The number adapter is given 0 and 60 as its bounds, and the item index is used directly
        // as the minute.
        WheelNumberAdapter adapter = new WheelNumberAdapter(getContext(), 0, 60);
        minute.setViewAdapter(adapter);
        minute.setTextColor(getColor(R.color.co_base_wheel_current), getColor(R.color.co_base_wheel_second));
        minute.setTextColor( new int[]{getColor(R.color.co_base_wheel_current), getColor(R.color.co_base_wheel_second), getColor(R.color.co_base_wheel_third)});
        minute.setTextSize(20, 14);
        // Starts on the current minute, so with the hour wheel the view opens at the present time.
        minute.setCurrentItem(Calendar.getInstance().get(Calendar.MINUTE));
    }


    /**
     * Values are passed straight to the wheels as item indexes, with no range check here.
     */
    public void setCurrentTime(int hour, int minute){
        mWvHour.setCurrentItem(hour);
        mWvMinute.setCurrentItem(minute);
    }

    private int getColor(int id){
        return getResources().getColor(id);
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener l) {
        mOnTimeSelectedListener = l;
        if (l != null){
            // Sends the current selection at once, with null and -1 as placeholders, so a new
            // listener starts with a value.
            onChanged(null, -1, -1);
        }
    }

    public interface OnTimeSelectedListener{

        /**
         * 选择时间
         * @param hour 当前小时
         * @param minute 当前分钟
         */
        void onTimeSelected(int hour, int minute);
    }
}
