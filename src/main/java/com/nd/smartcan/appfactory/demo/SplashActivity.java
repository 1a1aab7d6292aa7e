/*
 * Launch Activity that shows its layout and forwards creation, resume, pause and key events to
 * SplashActivityDelegate.
 */
package com.nd.smartcan.appfactory.demo;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.nd.sdp.component.cxzwds.R;
import com.nd.smartcan.appfactory.delegate.SplashActivityDelegate;

/**
 * 启动页：应用工厂初始化完成后打开 launcher 页面，打不开时提示并退出。
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appfactory_activity_splash);
        // The layout is set before the delegate runs; the two string resources are passed for its
        // not-found prompt and its confirm button.
        SplashActivityDelegate.onCreate(this, R.string.appfactory_launcher_not_found, R.string.appfactory_confirm);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SplashActivityDelegate.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SplashActivityDelegate.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        SplashActivityDelegate.onKeyDown(keyCode, event);
        // The delegate's result is not used, and super still handles the key, so Back keeps its
        // default behaviour.
        return super.onKeyDown(keyCode, event);
    }
}
