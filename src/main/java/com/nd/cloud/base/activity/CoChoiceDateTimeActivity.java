/*
 * Stacks a DateView above a TimeView and combines both on confirm. The day comes from the
 * DateView, while hour and minute come from the last TimeView callback. The instant is returned as
 * a Date under "time" and as "yyyy-MM-dd HH:mm" under "result".
 */
package com.nd.cloud.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.LinearLayout;

import com.nd.cloud.base.R;
import com.nd.cloud.base.view.datetime.DateView;
import com.nd.cloud.base.view.datetime.TimeView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 选择日期与时间：结果 result 为 "yyyy-MM-dd HH:mm"，time 为该时刻的 Date。
 */
public class CoChoiceDateTimeActivity extends AbstractAppCompatActivity implements TimeView.OnTimeSelectedListener {

    /**
     * Both stay 0 until TimeView reports a selection, so confirming without touching the time
     * yields 00:00 on the chosen day.
     */
    private int mHour;
    private int mMinute;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.co_base_activity_choice);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.co_base_title_choice_date_time);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        final DateView dateView = new DateView(this);
        TimeView timeView = new TimeView(this);
        content.addView(dateView);
        content.addView(timeView);
        ((FrameLayout) findViewById(R.id.fl_content)).addView(content);
        // Without this registration mHour and mMinute would never change.
        timeView.setOnTimeSelectedListener(this);
        findViewById(R.id.btn_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing this way leaves the caller with RESULT_CANCELED.
                finish();
            }
        });
        findViewById(R.id.btn_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hour and minute overwrite the DateView's Calendar, while seconds and
                // milliseconds stay as that Calendar had them. Example: hour 9, minute 5 → result
                // ends in "09:05".
                Calendar c = dateView.getDate();
                c.set(Calendar.HOUR_OF_DAY, mHour);
                c.set(Calendar.MINUTE, mMinute);
                Intent data = new Intent();
                data.putExtra("time", c.getTime());
                data.putExtra("result", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(c.getTime()));
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    @Override
    public void onTimeSelected(int hour, int minute) {
        mHour = hour;
        mMinute = minute;
    }
}
