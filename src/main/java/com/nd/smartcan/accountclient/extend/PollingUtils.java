/*
 * Cancels the alarm behind a service's PendingIntent and stops the service. AlarmManager.cancel
 * matches only a PendingIntent for the same component with request code 0, so scheduling must
 * build it the same way.
 */
package com.nd.smartcan.accountclient.extend;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * 定时启动的服务（如机构增量同步）。
 */
public final class PollingUtils {

    private PollingUtils() {
    }

    /**
     * 取消定时启动服务 cls，并停止它。
     */
    public static void stopPollingService(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // If there is no alarm service, only the service is stopped.
        if (manager != null) {
            manager.cancel(pendingIntent);
        }
        // Stops a running instance even when no alarm was set.
        context.stopService(intent);
    }
}
