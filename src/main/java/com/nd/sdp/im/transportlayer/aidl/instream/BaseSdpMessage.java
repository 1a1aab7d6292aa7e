/*
 * Snapshot of an IMessage plus a settable operation type, handed to the transport layer. Every
 * field but the operation type is final and read once in the constructor, so later changes to the
 * source message are not seen.
 */
package com.nd.sdp.im.transportlayer.aidl.instream;

/**
 * 传给传输层的一次消息操作：消息的各字段与操作类型
 */
public class BaseSdpMessage {
    private final String mConversationId;
    private final String mLocalMsgID;
    private final long mMsgId;
    private final long mInboxMsgId;
    private final long mTime;
    private final int mQosFlag;
    private final int mConversationType;
    private final String mContent;
    /**
     * The only mutable field; it stays 0 until setOperationType is called.
     */
    private int mOperationType;

    /**
     * Calls each getter of the message once; a null message throws NullPointerException. The
     * content is taken from getRawMessage, the encoded text.
     */
    public BaseSdpMessage(IMessage message) {
        mConversationId = message.getConversationId();
        mLocalMsgID = message.getLocalMsgID();
        mMsgId = message.getMsgId();
        mInboxMsgId = message.getInboxMsgId();
        mTime = message.getTime();
        mQosFlag = message.getQosFlag();
        mConversationType = message.getConversationType();
        mContent = message.getRawMessage();
    }

    public void setOperationType(int operationType) {
        mOperationType = operationType;
    }

    public int getOperationType() {
        return mOperationType;
    }

    public String getLocalMsgID() {
        return mLocalMsgID;
    }

    public String getConversationId() {
        return mConversationId;
    }

    public long getMsgId() {
        return mMsgId;
    }

    public long getInboxMsgId() {
        return mInboxMsgId;
    }

    public long getTime() {
        return mTime;
    }

    public int getQosFlag() {
        return mQosFlag;
    }

    public int getConversationType() {
        return mConversationType;
    }

    public String getContent() {
        return mContent;
    }
}
