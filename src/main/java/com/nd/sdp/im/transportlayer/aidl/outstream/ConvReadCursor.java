/*
 * Read position reported by the transport layer. The fields are public and mutable, so the getters
 * return whatever was last assigned, which may differ from the constructor arguments.
 */
package com.nd.sdp.im.transportlayer.aidl.outstream;

/**
 * 会话的已读位置：uri 的用户已读到 msgId 这条消息
 */
public class ConvReadCursor {
    public String convId;
    public String uri;
    public long msgId;
    public long readTime;

    public ConvReadCursor(String convId, String uri, long msgId, long readTime) {
        this.convId = convId;
        this.uri = uri;
        this.msgId = msgId;
        this.readTime = readTime;
    }

    public String getConversationId() {
        return convId;
    }

    public String getUri() {
        return uri;
    }

    public long getMsgId() {
        return msgId;
    }

    public long getReadTime() {
        return readTime;
    }
}
