/*
 * Reports whether the active network is connected, and whether it is Wi-Fi. Each query reads the
 * active network afresh from ConnectivityManager, using the context passed to that call.
 */
package com.torsavio.smartbaseutils.net.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 当前网络的连接与类型。
 */
public class NetworkChecker {

    public NetworkChecker(Context context) {
    }

    public boolean isOnline(Context context) {
        NetworkInfo info = activeNetwork(context);
        // No active network counts as offline.
        return info != null && info.isConnected();
    }

    public boolean isWifi(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Wi-Fi counts only once connected; a Wi-Fi network that is still connecting gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager or no active network gives null, which both checks treat as false.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
