/*
 * Event object carrying one ConnectivityStatus, which is fixed when the event is built and read
 * back through its single getter.
 */
package com.torsavio.smartbaseutils.net.network.event;

import com.torsavio.smartbaseutils.net.network.constants.ConnectivityStatus;

/**
 * 网络连接状态变化。
 */
public class ConnectivityChanged {

    private final ConnectivityStatus mStatus;

    public ConnectivityChanged(ConnectivityStatus status) {
        mStatus = status;
    }

    public ConnectivityStatus getConnectivityStatus() {
        return mStatus;
    }
}
