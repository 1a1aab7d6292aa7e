/*
 * Enumerates message states with integer values 0 to 4 for storage.
 */
package nd.sdp.android.im.sdk.im.enumConst;

/**
 * 消息的状态；值与核心层消息的状态值相同
 */
public enum MessageStatus {
    /** 收到的消息 */
    RECEIVED(0),
    SENDING(1),
    SEND_FAIL(2),
    SEND_SUCCESS(3),
    /** 无权发送（如不在会话中） */
    SEND_FORBIDDEN(4);

    private final int mValue;

    MessageStatus(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * @return 状态值对应的状态，未知的值为 RECEIVED
     */
    public static MessageStatus getStatus(int value) {
        for (MessageStatus status : values()) {
            if (status.mValue == value) {
                return status;
            }
        }
        // Falling back means a bad stored value shows the message as incoming instead of throwing.
        return RECEIVED;
    }
}
