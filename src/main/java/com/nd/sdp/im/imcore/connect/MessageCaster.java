/*
 * Adapts transport-layer messages to IReceivedMessage without copying them. A private wrapper
 * keeps the source message and forwards each getter to it, adding only an inbox id and an arrived
 * flag. Arrived messages keep their inbox id and are marked as arrived, while conversation
 * messages get inbox id 0 and arrived set to false. The wrapper stores an SDPConvMessage, so the
 * first overload only compiles because SDPArriveMessage is a subtype of it.
 */
package com.nd.sdp.im.imcore.connect;

import com.nd.sdp.im.imcore.message.IReceivedMessage;
import com.nd.sdp.im.transportlayer.aidl.outstream.SDPArriveMessage;
import com.nd.sdp.im.transportlayer.aidl.outstream.SDPConvMessage;

/**
 * 把传输层的消息转成核心层的 IReceivedMessage
 */
public final class MessageCaster {

    private MessageCaster() {
    }

    public static IReceivedMessage toReceivedMessage(SDPArriveMessage message) {
        // A null message throws a NullPointerException here, before any wrapper is created.
        return new ReceivedMessage(message, message.getInboxMsgId(), true);
    }

    public static IReceivedMessage toReceivedMessage(SDPConvMessage message) {
        // A null message is passed straight into the wrapper, so its getters fail on first use.
        return new ReceivedMessage(message, 0, false);
    }

    private static final class ReceivedMessage implements IReceivedMessage {
        private final SDPConvMessage mMessage;
        private final long mInboxMsgId;
        private final boolean mArrived;

        ReceivedMessage(SDPConvMessage message, long inboxMsgId, boolean arrived) {
            mMessage = message;
            mInboxMsgId = inboxMsgId;
            mArrived = arrived;
        }

        @Override
        public String getConversationId() {
            return mMessage.getConversationId();
        }

        @Override
        public String getSender() {
            return mMessage.getSender();
        }

        @Override
        public String getContent() {
            return mMessage.getContent();
        }

        @Override
        public long getMsgId() {
            return mMessage.getMsgId();
        }

        @Override
        public long getConvMsgId() {
            return mMessage.getConvMsgId();
        }

        @Override
        public long getInboxMsgId() {
            return mInboxMsgId;
        }

        @Override
        public long getTime() {
            return mMessage.getTime();
        }

        @Override
        public int getQosFlag() {
            return mMessage.getQosFlag();
        }

        @Override
        public int getConversationType() {
            // The name differs from the source method: getConversationType reads getConvType.
            return mMessage.getConvType();
        }

        @Override
        public int getRecallFlag() {
            return mMessage.getRecallFlag();
        }

        @Override
        public boolean isArrived() {
            return mArrived;
        }
    }
}
