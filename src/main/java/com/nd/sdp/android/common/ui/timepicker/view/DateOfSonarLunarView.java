/*
 * Combines a sonar date picker and a lunar date picker in one vertical layout, with a radio group
 * switching between them and a header text above them. Both child pickers report wheel changes
 * back here through their listener interfaces, and the header follows only the picker whose radio
 * button is checked. On each switch, the date of the picker being left is read from its presenter
 * and loaded into the other one, so both stay on the same day. getDateResult fills both calendars
 * and joins a sonar string and a lunar string with a slash.
 */
package com.nd.sdp.android.common.ui.timepicker.view;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.IdRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.nd.sdp.android.common.ui.timepicker.R;
import com.nd.sdp.android.common.ui.timepicker.config.PickerConfig;
import com.nd.sdp.android.common.ui.timepicker.data.ChineseCalendar;
import com.nd.sdp.android.common.ui.timepicker.data.TimePickerResult;
import com.nd.sdp.android.common.ui.timepicker.presenter.impl.LunarPresenter;
import com.nd.sdp.android.common.ui.timepicker.presenter.impl.SonarPresenter;
import com.nd.sdp.imapp.fix.Hack;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 公历农历日期选择器-内容布局
 */
public class DateOfSonarLunarView extends LinearLayout implements
        RadioGroup.OnCheckedChangeListener, DateOfSonarView.OnSonarDateChangedListener,
        DateOfLunarView.OnLunarDateChangedListener {
    // Views
    /** 公历农历切换Button分组视图 */
    private RadioGroup mSonarLunarGroup;
    /** 最上方日期文本 */
    private TextView mAboveDateText;
    /** 公历选择器视图 */
    private DateOfSonarView mSonarPickerView;
    /** 农历选择器视图 */
    private DateOfLunarView mLunarPickerView;

    // Objects
    private PickerConfig mConfig;
    /** 上下文对象 */
    private Context mContext;
    /**
     * Owned by mSonarPickerView and taken from it in initViews; radio switches read and update the
     * sonar picker through it rather than through the wheels.
     */
    private SonarPresenter mSonarPresenter;

    /**
     * Taken from mLunarPickerView in the same way; both presenter fields stay null until initViews
     * runs.
     */
    private LunarPresenter mLunarPresenter;
    // 格式化
    /** 最上方日期格式化对象 */
    private SimpleDateFormat mAboveDateFormat;
    /** 最上方日期与时间格式化字符串 */
    private String mAboveDateAndTimeFormat;
    /** 星期文字数组 */
    private String[] mDayOfWeekArray;

    {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    private DateOfSonarLunarView(Context context) {
        super(context);
    }

    /**
     * The call order matters: initViews reads mConfig, the formats and the day names that
     * initParams sets, and initEvents needs the radio group that initViews looks up.
     */
    public DateOfSonarLunarView(Context context, PickerConfig config) {
        this(context);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        initParams(config);
        initViews();
        initEvents();
    }

    private void initParams(PickerConfig config) {
        mContext = getContext();
        mConfig = config;

        Resources resources = mContext.getResources();

        // Locale.US keeps the formatted header date the same on every device locale; only the
        // pattern comes from resources.
        mAboveDateFormat = new SimpleDateFormat(
                resources.getString(R.string.nd_time_picker_format_two),
                Locale.US);
        mAboveDateAndTimeFormat = resources
                .getString(R.string.nd_time_picker_format_four);
        // Both show methods index this array by Calendar.DAY_OF_WEEK minus one, so index 0 is
        // shown for Sunday and index 6 for Saturday.
        mDayOfWeekArray = resources
                .getStringArray(R.array.nd_time_picker_day_of_week_two);
    }

    private void initViews() {
        LayoutInflater.from(mContext).inflate(
                R.layout.view_date_of_sonar_lunar, this, true);
        mSonarLunarGroup = (RadioGroup) findViewById(R.id.rg_sonar_lunar);
        mAboveDateText = (TextView) findViewById(R.id.tv_date_above);

        // Passing this view as the listener routes every wheel move of either picker into
        // onSonarDateChanged or onLunarDateChanged.
        mSonarPickerView = new DateOfSonarView(mContext, mConfig, this);
        mLunarPickerView = new DateOfLunarView(mContext, mConfig, this);
        mSonarPresenter = mSonarPickerView.getPresenter();
        mLunarPresenter = mLunarPickerView.getPresenter();
        addView(mSonarPickerView);
        addView(mLunarPickerView);

        // 农历选择器加入视图后再隐藏
        mLunarPickerView.post(new Runnable() {{
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

            @Override
            public void run() {
                // Until this runs, both pickers are visible; afterwards only the sonar picker
                // shows, which matches the header set just below.
                mLunarPickerView.setVisibility(View.GONE);
            }
        });

        showAboveSonarText(mSonarPresenter.getDateResult());
    }

    private void initEvents() {
        mSonarLunarGroup.setOnCheckedChangeListener(this);
    }

    /**
     * Any checked id other than rb_sonar, including -1 when no button is checked, takes the lunar
     * branch. The sonar branch builds the lunar texts from a ChineseCalendar made on the picked
     * Calendar. The lunar branch copies year, month and day from the picked ChineseCalendar into a
     * fresh Calendar, which keeps the current time of day from Calendar.getInstance.
     */
    public TimePickerResult getDateResult() {
        TimePickerResult timePickerResult = new TimePickerResult();
        Calendar sonarCalendar;
        ChineseCalendar chineseCalendar;

        if (mSonarLunarGroup.getCheckedRadioButtonId() == R.id.rb_sonar) {
            TimePickerResult tempResult = mSonarPickerView.getDateResult();
            // 获取公历日期数据
            sonarCalendar = tempResult.getSonarCalendar();
            chineseCalendar = new ChineseCalendar(sonarCalendar);
            // 设置最终结果字符串
            StringBuilder stringBuilder = new StringBuilder();
            // The result is the sonar picker's own string, then a slash, then the Chinese year,
            // month and day texts joined with no separator.
            stringBuilder
                    .append(tempResult.getResultString())
                    .append("/")
                    .append(
                            chineseCalendar
                                    .getChinese(ChineseCalendar.CHINESE_YEAR))
                    .append(
                            chineseCalendar
                                    .getChinese(ChineseCalendar.CHINESE_MONTH))
                    .append(
                            chineseCalendar
                                    .getChinese(ChineseCalendar.CHINESE_DATE));
            timePickerResult.setResultString(stringBuilder.toString());
        } else {
            TimePickerResult tempResult = mLunarPickerView.getDateResult();
            // 获取农历日期数据
            chineseCalendar = tempResult.getLunarCalendar();
            sonarCalendar = Calendar.getInstance();
            // 转换公历日期数据
            sonarCalendar.set(chineseCalendar.get(Calendar.YEAR),
                    chineseCalendar.get(Calendar.MONTH),
                    chineseCalendar.get(Calendar.DAY_OF_MONTH));
            // 设置最终结果字符串
            StringBuilder stringBuilder = new StringBuilder();
            // This is the same pattern DateOfSonarView uses for its result string, so both
            // branches put the sonar part first in the same shape.
            SimpleDateFormat sdf = new SimpleDateFormat(//
                    mContext.getResources().getString(
                            R.string.nd_time_picker_format_two), Locale.US);
            stringBuilder.append(sdf.format(sonarCalendar.getTime()))
                    .append("/").append(tempResult.getResultString());
            timePickerResult.setResultString(stringBuilder.toString());
        }

        // 设置最终公历农历日期数据
        timePickerResult.setSonarCalendar(sonarCalendar);
        timePickerResult.setLunarCalendar(chineseCalendar);
        return timePickerResult;
    }

    /**
     * Going to sonar copies year, month and day from the lunar presenter into a new Calendar.
     * Going to lunar wraps the sonar presenter's Calendar in a ChineseCalendar. The target
     * presenter is then updated, and the header is redrawn from the carried date.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        if (checkedId == R.id.rb_sonar) {
            mSonarPickerView.setVisibility(View.VISIBLE);
            mLunarPickerView.setVisibility(View.GONE);
            // 将当前农历日期转换为公历，加载到公历选择器中
            ChineseCalendar data = (ChineseCalendar) mLunarPresenter
                    .getDateResult();
            Calendar curCalendar = Calendar.getInstance();
            curCalendar.set(Calendar.YEAR, data.get(Calendar.YEAR));
            curCalendar.set(Calendar.MONTH, data.get(Calendar.MONTH));
            curCalendar.set(Calendar.DAY_OF_MONTH, data.get(Calendar.DATE));
            mSonarPresenter.update(curCalendar);

            showAboveSonarText(curCalendar);
        } else {
            mSonarPickerView.setVisibility(View.GONE);
            mLunarPickerView.setVisibility(View.VISIBLE);
            // 将当前公历日期进行转换，加载到农历选择器中
            ChineseCalendar curChineseCalendar = new ChineseCalendar(
                    mSonarPresenter.getDateResult());
            mLunarPresenter.update(curChineseCalendar);

            showAboveLunarText(curChineseCalendar);
        }
    }

    @Override
    public void onSonarDateChanged(Calendar curCalendar) {
        // Changes from the hidden picker never touch the header.
        if (mSonarLunarGroup.getCheckedRadioButtonId() == R.id.rb_sonar) {
            showAboveSonarText(curCalendar);
        }
    }

    @Override
    public void onLunarDateChanged(ChineseCalendar curCalendar) {
        // This checks rb_lunar explicitly, so when no button is checked neither listener updates
        // the header, while getDateResult falls to the lunar branch in that case.
        if (mSonarLunarGroup.getCheckedRadioButtonId() == R.id.rb_lunar) {
            showAboveLunarText(curCalendar);
        }
    }

    /**
     * The header is the resource format filled with the formatted date and the weekday name; for
     * example, a Wednesday has DAY_OF_WEEK 4 and picks mDayOfWeekArray[3].
     */
    private void showAboveSonarText(Calendar curCalendar) {
        String dateString = mAboveDateFormat.format(curCalendar.getTime());
        String dayOfWeek = mDayOfWeekArray[curCalendar
                .get(Calendar.DAY_OF_WEEK) - 1];
        mAboveDateText.setText(String
                .format(mAboveDateAndTimeFormat, dateString, dayOfWeek));
    }

    /**
     * The header layout is the same as the sonar version, but the date part is the Chinese year,
     * month and day texts concatenated, and the weekday comes from the ChineseCalendar's own
     * DAY_OF_WEEK.
     */
    private void showAboveLunarText(ChineseCalendar curCalendar) {
        String chineseYear = curCalendar
                .getChinese(ChineseCalendar.CHINESE_YEAR);
        String chineseMonth = curCalendar
                .getChinese(ChineseCalendar.CHINESE_MONTH);
        String chineseDay = curCalendar
                .getChinese(ChineseCalendar.CHINESE_DATE);
        String dateString = chineseYear + chineseMonth + chineseDay;
        String dayOfWeek = mDayOfWeekArray[curCalendar
                .get(Calendar.DAY_OF_WEEK) - 1];
        mAboveDateText.setText(String
                .format(mAboveDateAndTimeFormat, dateString, dayOfWeek));
    }
}
