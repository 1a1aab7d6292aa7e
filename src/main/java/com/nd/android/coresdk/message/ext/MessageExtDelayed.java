/*
 * Immutable key and value pair holding a message's local extension data, fixed at construction.
 */
package com.nd.android.coresdk.message.ext;

/**
 * 消息的本地扩展值（不发往服务端），如本地路径、传输任务id
 */
public class MessageExtDelayed {
    private final String mKey;
    private final String mValue;

    public MessageExtDelayed(String key, String value) {
        mKey = key;
        mValue = value;
    }

    public String getKey() {
        return mKey;
    }

    public String getValue() {
        return mValue;
    }
}
