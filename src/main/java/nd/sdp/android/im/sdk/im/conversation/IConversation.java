/*
 * Declares the operations on one IM conversation, which the group and one-to-one forms extend.
 * Local paging through getMoreMessages returns at once, while server history arrives as an
 * observable and is saved locally, so later local pages can include it. Extra information is
 * fetched by the class of extension wanted, and observers receive changes to the conversation.
 */
package nd.sdp.android.im.sdk.im.conversation;

import java.util.List;

import nd.sdp.android.im.sdk.im.enumConst.EntityGroupType;
import nd.sdp.android.im.sdk.im.enumConst.MessageEntity;
import nd.sdp.android.im.sdk.im.message.ISDPMessage;
import nd.sdp.android.im.sdk.im.observer.IConversationObserver;

import rx.Observable;

/**
 * IM SDK 的会话
 */
public interface IConversation {
    String getConversationId();

    /**
     * @return 对方的 uri 或群号
     */
    String getChatterURI();

    EntityGroupType getEntityGroupType();

    MessageEntity getChatterEntity();

    ISDPMessage getLastMessage();

    long getLastMsgTime();

    int getUnreadMessageAmount();

    boolean setAllMessagesRead();

    boolean sendMessage(ISDPMessage message);

    boolean recallMessage(ISDPMessage message);

    boolean deleteMessage(ISDPMessage message);

    boolean deleteAllMessages();

    /**
     * @return 本地 time 之前（0 为最新）的 count 条消息，新的在前
     */
    List<ISDPMessage> getMoreMessages(long time, int count);

    /**
     * 从服务端拉取 msgId 之前（0 为最新）的 count 条历史消息，拉到的保存到本地
     */
    Observable<List<ISDPMessage>> getHistoryMessages(long msgId, int count);

    <T extends IConversationExt> T getExtraInfo(Class<T> extClass);

    void addConversationObserver(IConversationObserver observer);

    void removeConversationObserver(IConversationObserver observer);
}
