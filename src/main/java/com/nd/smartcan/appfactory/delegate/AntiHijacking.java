/*
 * Logs a warning, and does nothing else, when an Activity pauses without a preceding Back or Home
 * key and without finishing. onResume clears the flag, onKeyDown sets it and onPause checks it, so
 * each must be called from the matching Activity callback.
 */
package com.nd.smartcan.appfactory.delegate;

import android.app.Activity;
import android.util.Log;
import android.view.KeyEvent;

/**
 * 防界面劫持：记录启动页不是因用户按键而离开前台的情况。
 */
public class AntiHijacking {

    private static final String TAG = "AntiHijacking";
    private boolean mUserLeaving;

    public void onResume(Activity activity) {
        mUserLeaving = false;
    }

    public void onPause(Activity activity) {
        if (!mUserLeaving && !activity.isFinishing()) {
            Log.w(TAG, activity.getClass().getSimpleName() + " left the foreground without a user key");
        }
    }

    public void onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            mUserLeaving = true;
        }
    }
}
