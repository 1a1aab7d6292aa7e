/*
 * Public-field record of a stored conversation message, delivered by onGetConvMessageResponse and
 * extended by SDPArriveMessage; each getter just reads its field, so it returns whatever was last
 * assigned.
 */
package com.nd.sdp.im.transportlayer.aidl.outstream;

/**
 * 服务端保存的会话消息（拉取历史消息时返回）
 */
public class SDPConvMessage {
    public String convId;
    public String sender;
    /** 编码后的消息内容 */
    public String content;
    public long msgId;
    public long convMsgId;
    /** 高32位为秒 */
    public long time;
    public int qosFlag;
    public int convType;
    /** 0 正常，2 已撤回，其他为焚毁等状态 */
    public int recallFlag;

    public String getConversationId() {
        return convId;
    }

    public String getSender() {
        return sender;
    }

    public String getContent() {
        return content;
    }

    public long getMsgId() {
        return msgId;
    }

    public long getConvMsgId() {
        return convMsgId;
    }

    /**
     * Returns the packed value unchanged; with seconds in the upper 32 bits, time >>> 32 gives
     * them, so 3L << 32 holds 3 seconds.
     */
    public long getTime() {
        return time;
    }

    public int getQosFlag() {
        return qosFlag;
    }

    public int getConvType() {
        return convType;
    }

    public int getRecallFlag() {
        return recallFlag;
    }
}
