/*
 * Maps each kind of conversation file to a name string and a numeric type code from 1 to 4.
 */
package com.nd.android.coresdk.common.transmit.enumConst;

/**
 * 会话文件的类型：内容服务上的目录名与类型值
 */
public enum TransmitFileType {
    PICTURE("picture", 1),
    AUDIO("audio", 2),
    VIDEO("video", 3),
    FILE("file", 4);

    private final String mName;
    private final int mType;

    TransmitFileType(String name, int type) {
        mName = name;
        mType = type;
    }

    public String getName() {
        return mName;
    }

    public int getType() {
        return mType;
    }
}
