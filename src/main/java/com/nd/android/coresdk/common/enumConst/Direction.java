package com.nd.android.coresdk.common.enumConst;

/**
 * 分页加载消息的方向
 */
public enum Direction {
    /** 更早的消息 */
    OLDER(0),
    /** 更新的消息 */
    NEWER(1);

    private final int mValue;

    Direction(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
