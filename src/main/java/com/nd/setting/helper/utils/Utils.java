/*
 * Answers connectivity questions from the currently active network reported by
 * ConnectivityManager. Both checks return false when the service or the active network is
 * unavailable.
 */
package com.nd.setting.helper.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态。
 */
public final class Utils {

    private Utils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiActive(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Only Wi-Fi counts here: a connected mobile or Ethernet network gives false even though
        // isNetworkAvailable gives true.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager is treated the same as having no network rather than causing a throw.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
