/*
 * Broadcast receiver that passes the intent's message extra to the callback's onLoginFailed.
 */
package com.nd.smartcan.accountclient.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nd.smartcan.accountclient.core.ILoginCallback;

/**
 * 单点登录失败的广播。
 */
public class LoginFailReceiver extends BroadcastReceiver {

    private ILoginCallback callback;

    public void setCallback(ILoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (callback != null) {
            // getStringExtra gives null when the intent carries no message, and that null is
            // passed on.
            callback.onLoginFailed(intent.getStringExtra("message"));
        }
    }
}
