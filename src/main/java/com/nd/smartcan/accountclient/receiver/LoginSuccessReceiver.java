/*
 * Broadcast receiver that, on login success, reloads the current user through UCManager and hands
 * that user to the callback.
 */
package com.nd.smartcan.accountclient.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.core.ILoginCallback;

/**
 * 单点登录成功的广播：重新读取当前用户后回调。
 */
public class LoginSuccessReceiver extends BroadcastReceiver {

    private ILoginCallback callback;

    public void setCallback(ILoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (callback != null) {
            // Runs before getCurrentUser so the user passed to onLoginSuccess is the one read
            // after this reload; both steps are skipped when no callback is set.
            UCManager.getInstance().initCurrentUserFromDBIfExisted();
            callback.onLoginSuccess(UCManager.getInstance().getCurrentUser());
        }
    }
}
