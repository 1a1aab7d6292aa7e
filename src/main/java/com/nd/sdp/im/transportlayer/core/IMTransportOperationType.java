/*
 * Lists the message operations the transport layer can send. Each one pairs the numeric code
 * carried by a message with the path segment of its request, and getType maps a code back to its
 * constant.
 */
package com.nd.sdp.im.transportlayer.core;

/**
 * 消息类操作的类型，随 BaseSdpMessage 交给传输层
 */
public enum IMTransportOperationType {
    SendNormalMessage(0, "send"),
    SendAckMessage(1, "ack"),
    SendRecallMessage(2, "recall"),
    SendBurnMessage(3, "burn"),
    SendMarkReadConvMessage(4, "read");

    private final int mValue;
    private final String mPath;

    IMTransportOperationType(int value, String path) {
        mValue = value;
        mPath = path;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * @return 该操作在 IM 服务上的路径名
     */
    public String getPath() {
        return mPath;
    }

    /**
     * Scans values() in order, and a code that matches no constant returns null.
     */
    public static IMTransportOperationType getType(int value) {
        for (IMTransportOperationType type : values()) {
            if (type.mValue == value) {
                return type;
            }
        }
        return null;
    }
}
