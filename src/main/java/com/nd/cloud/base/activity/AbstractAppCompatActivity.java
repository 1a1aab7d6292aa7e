package com.nd.cloud.base.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * 云办公页面的基类。
 */
public abstract class AbstractAppCompatActivity extends AppCompatActivity {
}
