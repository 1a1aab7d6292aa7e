/*
 * A read-only view of a message delivered to the core layer. It covers message, conversation and
 * inbox ids, plus the time, QoS flag, conversation type and recall flag.
 */
package com.nd.sdp.im.imcore.message;

/**
 * 核心层收到的消息（推送、离线或历史）
 */
public interface IReceivedMessage {
    String getConversationId();

    String getSender();

    /**
     * @return 编码后的消息内容
     */
    String getContent();

    long getMsgId();

    long getConvMsgId();

    /**
     * @return 收件箱id，历史消息为0
     */
    long getInboxMsgId();

    long getTime();

    int getQosFlag();

    int getConversationType();

    int getRecallFlag();

    /**
     * @return 是否推送到达（在线或离线），否则为拉取的历史消息
     */
    boolean isArrived();
}
