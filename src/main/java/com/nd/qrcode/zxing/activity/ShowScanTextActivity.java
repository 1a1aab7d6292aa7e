/*
 * Shows the bundlekey_scanurl extra in a single text view. Without the extra, setText receives
 * null and the view shows nothing.
 */
package com.nd.qrcode.zxing.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.nd.qrcode.R;

/**
 * 显示扫到的文字（附加数据 bundlekey_scanurl）。
 */
public class ShowScanTextActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qrcode_show_scan_text_activity);
        ((TextView) findViewById(R.id.qrcode_scan_text)).setText(getIntent().getStringExtra("bundlekey_scanurl"));
    }
}
