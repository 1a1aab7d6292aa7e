/*
 * Adds a public inbox id to the inherited conversation-message fields.
 */
package com.nd.sdp.im.transportlayer.aidl.outstream;

/**
 * 推送到达的消息：在会话消息之外带收件箱id，确认（ack）时用它
 */
public class SDPArriveMessage extends SDPConvMessage {
    public long inboxMsgId;

    public long getInboxMsgId() {
        return inboxMsgId;
    }
}
