/*
 * Shows a DateView in the shared choice layout and, on confirm, returns the picked day two ways:
 * as a Date under "time" and as a "yyyy-MM-dd" string under "result". The left button closes
 * without a result.
 */
package com.nd.cloud.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nd.cloud.base.R;
import com.nd.cloud.base.view.datetime.DateView;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 选择日期：结果 result 为 "yyyy-MM-dd"，time 为该日 0 点的 Date。
 */
public class CoChoiceDateActivity extends AbstractAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.co_base_activity_choice);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.co_base_title_choice_date);
        final DateView dateView = new DateView(this);
        ((FrameLayout) findViewById(R.id.fl_content)).addView(dateView);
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
                Intent data = new Intent();
                // time carries the Date of the Calendar that DateView returns, with whatever time
                // of day that Calendar holds. result formats the same instant in the default
                // locale.
                data.putExtra("time", dateView.getDate().getTime());
                data.putExtra("result", new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(dateView.getDate().getTime()));
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
