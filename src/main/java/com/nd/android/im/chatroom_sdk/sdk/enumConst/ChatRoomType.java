package com.nd.android.im.chatroom_sdk.sdk.enumConst;

/**
 * 聊天室类型
 */
public enum ChatRoomType {
    /** 匿名聊天室（游客可进入） */
    ANONYMOUS(1);

    private final int mValue;

    ChatRoomType(int value) {
        mValue = value;
    }

    /**
     * @return 取值对应的类型，没有时为 null
     */
    public static ChatRoomType getType(int value) {
        for (ChatRoomType type : values()) {
            if (type.mValue == value) {
                return type;
            }
        }
        return null;
    }
}
