package com.nd.module_birthdaywishes.view.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * 生日祝福页面的基类（无窗口标题栏，页面用自己的 Toolbar）。
 */
public abstract class BaseBirthdayWishesActivity extends AppCompatActivity {
}
