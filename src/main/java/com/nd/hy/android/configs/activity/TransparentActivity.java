/*
 * An activity with no content that finishes as soon as it is created. startActivity adds
 * FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, because starting from such a context
 * requires it.
 */
package com.nd.hy.android.configs.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * e-learning 配置组件的页面：没有内容，打开即关闭。
 */
public class TransparentActivity extends Activity {

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, TransparentActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
