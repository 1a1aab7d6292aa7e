package com.nd.sdp.android.common.res;

import android.support.v7.app.AppCompatActivity;

/**
 * 各模块 AppCompat 页面的公共基类。
 */
public class CommonBaseCompatActivity extends AppCompatActivity {
}
