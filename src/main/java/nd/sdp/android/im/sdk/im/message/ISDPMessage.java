/*
 * Declares what the SDK exposes about one message. Status is the only state a caller can set, and
 * headers are read as typed objects chosen by their class.
 */
package nd.sdp.android.im.sdk.im.message;

import nd.sdp.android.im.sdk.im.enumConst.MessageStatus;
import nd.sdp.android.im.sdk.im.message.messageHeader.MessageHeader;

/**
 * IM SDK 的消息，按时间先后排序
 */
public interface ISDPMessage extends Comparable<ISDPMessage> {
    String getConversationId();

    String getLocalMsgID();

    long getMsgId();

    String getSender();

    /**
     * @return 消息时间，高32位为秒
     */
    long getTime();

    MessageStatus getStatus();

    /**
     * Status changes go through the MessageStatus enum, whose values match the stored integers.
     */
    void setStatus(MessageStatus status);

    String getContentType();

    /**
     * @return 发往服务端的内容：头部、空行、正文
     */
    String getRawMessage();

    boolean isFromSelf();

    boolean isRead();

    boolean isRecalled();

    boolean isBurn();

    /**
     * @return 类型化的消息头，消息没有这个头时为 null
     */
    <T extends MessageHeader> T getHeader(Class<T> headerClass);

    String getExtraValue(String key);
}
