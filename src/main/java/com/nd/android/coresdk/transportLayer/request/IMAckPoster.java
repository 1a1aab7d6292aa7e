/*
 * Single-instance enum that acknowledges a received message through the IM core's message service,
 * so the server drops it from the inbox.
 */
package com.nd.android.coresdk.transportLayer.request;

import com.nd.android.coresdk.message.impl.IMMessage;
import com.nd.sdp.im.imcore.IMCore;

/**
 * 确认收到的消息，服务端把它移出收件箱
 */
public enum IMAckPoster {
    INSTANCE;

    public void ackMessage(IMMessage message) {
        // Null messages and messages with no positive inbox id, such as 0, are skipped, so only
        // inbox messages are acknowledged.
        if (message != null && message.getInboxMsgId() > 0) {
            IMCore.instance.getMessageService().ackMessage(message);
        }
    }
}
