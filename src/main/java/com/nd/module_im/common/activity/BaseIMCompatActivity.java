/*
 * Base activity that applies the IM theme; setTheme runs before super.onCreate so the theme is in
 * place before the window and views are created.
 */
package com.nd.module_im.common.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.nd.module_im.R;

/**
 * IM 界面的基类：IM 的主题
 */
public class BaseIMCompatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.im_chat_IMModuleTheme);
        super.onCreate(savedInstanceState);
    }
}
