/*
 * Turns a broadcast with one fixed action into messages for a handler that the caller supplies. A
 * true new-version flag and a positive new-tab count each send their own message, so one broadcast
 * can produce both.
 */
package com.nd.setting.module.versioncheck;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

/**
 * 收本地广播 com.nd.setting.ui.broadcast.newversion，转给 handler：what 为 MSG_NEW_VERSION
 * 或 MSG_NEW_TAB。
 */
public class NewVersionBroadcastReceiver extends BroadcastReceiver {

    public static final String ACTION = "com.nd.setting.ui.broadcast.newversion";
    /** the message codes of the settings page's handler */
    public static final int MSG_NEW_VERSION = 0x000001;
    public static final int MSG_NEW_TAB = 0x000006;

    private final Handler mHandler;

    public NewVersionBroadcastReceiver(Handler handler) {
        mHandler = handler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With a null handler or any other action, the broadcast does nothing.
        if (mHandler == null || !ACTION.equals(intent.getAction())) {
            return;
        }
        if (intent.getBooleanExtra("newversion", false)) {
            mHandler.sendMessage(Message.obtain(mHandler, MSG_NEW_VERSION));
        }
        // A missing newtabnum extra counts as 0, so no tab message is sent.
        if (intent.getIntExtra("newtabnum", 0) > 0) {
            mHandler.sendMessage(Message.obtain(mHandler, MSG_NEW_TAB));
        }
    }
}
