/*
 * Chat room types, each with a fixed integer value for conversion to and from stored or
 * transferred data.
 */
package com.nd.android.im.chatroom_sdk.sdk.enumConst;

/**
 * 聊天室的类型
 */
public enum ChatRoomType {
    /** 成员以自己的名称发言 */
    NORMAL(0),
    /** 成员匿名（以游客昵称）发言 */
    ANONYMOUS(1);

    private final int mValue;

    ChatRoomType(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * @return 值对应的类型，未知的值为 NORMAL
     */
    public static ChatRoomType getType(int value) {
        // Linear scan over the two constants. For example, 1 gives ANONYMOUS, and 7 falls through
        // to NORMAL.
        for (ChatRoomType type : values()) {
            if (type.mValue == value) {
                return type;
            }
        }
        return NORMAL;
    }
}
