/*
 * Lists the network states: connected by Wi-Fi, by mobile data, or offline.
 */
package com.torsavio.smartbaseutils.net.network.constants;

/**
 * 网络连接状态。
 */
public enum ConnectivityStatus {
    WIFI_CONNECTED, MOBILE_CONNECTED, OFFLINE
}
