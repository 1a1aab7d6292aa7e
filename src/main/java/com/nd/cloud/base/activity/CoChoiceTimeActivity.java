/*
 * Shows a TimeView and keeps the last selected hour and minute in a Calendar. On confirm it
 * returns that Calendar's Date under "time" and its "HH:mm" text under "result".
 */
package com.nd.cloud.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nd.cloud.base.R;
import com.nd.cloud.base.view.datetime.TimeView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 选择时间：结果 result 为 "HH:mm"，time 为今天该时刻的 Date。
 */
public class CoChoiceTimeActivity extends AbstractAppCompatActivity implements TimeView.OnTimeSelectedListener {

    /**
     * Starts as the moment the activity was created, so the result keeps today's date and, until a
     * selection arrives, the current time.
     */
    private final Calendar mTime = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.co_base_activity_choice);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.co_base_title_choice_time);
        TimeView timeView = new TimeView(this);
        ((FrameLayout) findViewById(R.id.fl_content)).addView(timeView);
        timeView.setOnTimeSelectedListener(this);
        findViewById(R.id.btn_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Example: after a selection of 14 and 30, result is "14:30" and time is today at 14:30.
        findViewById(R.id.btn_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra("time", mTime.getTime());
                data.putExtra("result", new SimpleDateFormat("HH:mm", Locale.getDefault()).format(mTime.getTime()));
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    @Override
    public void onTimeSelected(int hour, int minute) {
        // Seconds are cleared with each selection; milliseconds keep the value from creation.
        mTime.set(Calendar.HOUR_OF_DAY, hour);
        mTime.set(Calendar.MINUTE, minute);
        mTime.set(Calendar.SECOND, 0);
    }
}
