/*
 * Maps the device's active network to an IMNetwokType, falling back to UNKNOWN whenever the type
 * cannot be determined.
 */
package com.nd.sdp.im.transportlayer.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.nd.sdp.im.transportlayer.enumConst.IMNetwokType;

/**
 * 网络类型工具
 */
public final class TransportNetWorkUtils {

    private TransportNetWorkUtils() {
    }

    /**
     * @return 当前活动网络的类型，无网络或无法获取时为 UNKNOWN
     */
    public static IMNetwokType getCurrentNetworkType(Context context) {
        // A null context, a missing ConnectivityManager or no active network each lead to UNKNOWN
        // instead of an exception.
        ConnectivityManager manager = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A network that exists but is not connected, for example one still connecting, also
        // counts as UNKNOWN.
        if (info == null || !info.isConnected()) {
            return IMNetwokType.UNKNOWN;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return IMNetwokType.WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return IMNetwokType.MOBILE;
            case ConnectivityManager.TYPE_ETHERNET:
                return IMNetwokType.ETHERNET;
            // Any other type, such as Bluetooth or VPN, maps to UNKNOWN.
            default:
                return IMNetwokType.UNKNOWN;
        }
    }
}
