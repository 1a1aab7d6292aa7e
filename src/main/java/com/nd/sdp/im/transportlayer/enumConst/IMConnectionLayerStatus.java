/*
 * Maps each transport connection state to a fixed integer code and back. getType scans values() in
 * order, so any code outside 0 to 3, such as 5, gives null, and callers must handle that.
 */
package com.nd.sdp.im.transportlayer.enumConst;

/**
 * 传输层连接状态。CONNECTED 与 RECONNECTED 为在线（已登录）状态。
 */
public enum IMConnectionLayerStatus {
    /** 未连接 */
    DISCONNECT(0),
    /** 已连接并登录 */
    CONNECTED(1),
    /** 连接中 */
    CONNECTING(2),
    /** 断线后重新连接并登录 */
    RECONNECTED(3);

    private final int mValue;

    IMConnectionLayerStatus(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * @return 值对应的状态，未知的值为 null
     */
    public static IMConnectionLayerStatus getType(int value) {
        for (IMConnectionLayerStatus status : values()) {
            if (status.mValue == value) {
                return status;
            }
        }
        return null;
    }
}
