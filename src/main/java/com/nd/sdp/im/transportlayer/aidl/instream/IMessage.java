package com.nd.sdp.im.transportlayer.aidl.instream;

/**
 * 交给传输层的消息：传输层只读取这些字段，消息内容是已编码的文本
 */
public interface IMessage {

    String getConversationId();

    /**
     * @return 本地消息id，服务端的应答带回同一个id
     */
    String getLocalMsgID();

    /**
     * @return 服务端消息id，未发送成功的消息为0
     */
    long getMsgId();

    /**
     * @return 收件箱id，只有收到的消息才有
     */
    long getInboxMsgId();

    long getTime();

    int getQosFlag();

    /**
     * @return 会话的实体组类型
     */
    int getConversationType();

    /**
     * @return 编码后的消息内容（头部、空行、正文）
     */
    String getRawMessage();
}
