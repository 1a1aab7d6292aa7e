/*
 * A bound Android service whose onBind returns the one NotifyServiceBinder created with the
 * service, whatever the intent.
 */
package com.nd.sdp.im.imcore.connect;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 核心层的通知服务：传输层以 ACTION_NOTIFY_SERVICE 绑定它，取得回调分发的 NotifyServiceBinder
 */
public class NotifyService extends Service {
    private final NotifyServiceBinder mBinder = new NotifyServiceBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }
}
