/*
 * Describes one conversation as the SDK exposes it: who the chatter is and its group type,
 * reading, paging, saving, deleting, recalling and sending its messages, counting and clearing
 * unread ones, and watching changes through IMessageObserver. It extends Comparable, so
 * conversation lists can be sorted in whatever order an implementation defines.
 */
package com.nd.android.coresdk.conversation.interfaces;

import com.nd.android.coresdk.business.IBusiness;
import com.nd.android.coresdk.common.enumConst.Direction;
import com.nd.android.coresdk.message.interfaces.IMessage;

import java.util.List;

/**
 * Conversation
 * 1 对话的会话人，类型
 * 2 获取此会话上的消息
 * 3 发起消息的入口
 */
public interface IIMConversation extends Comparable<IIMConversation> {

    /**
     * Each of these three string constants has a value equal to its own name.
     */
    String ACTION_GET_CONVERSATION_ID = "ACTION_GET_CONVERSATION_ID";
    String RESULT_CONVERSATION_ID = "RESULT_CONVERSATION_ID";
    String RESULT_CONTACT_ID = "RESULT_CONTACT_ID";

    String getConversationId();
    String getChatterURI();

    int getEntityGroupTypeValue();

    long getLastMsgTime();

    IMessage getMessageByLocalId(String localMsgId);

    boolean recallMessage(IMessage msg);

    IMessage getConversationLastMessage();

    int getUnreadMessageAmount();

    boolean setAllMessagesRead();

    boolean deleteAllMessages();

    void saveOrUpdateMessage(IMessage message);

    boolean deleteMessage(IMessage message);

    List<IMessage> getMoreMessages(long msgTimeStamp, int length, Direction loadDirection);

    /**
     * 添加观察者
     *
     * @param messageObserver 观察者
     */
    void addMessageObserver(IMessageObserver messageObserver);

    <T extends IBusiness> T getBusiness(Class<T> aClass);

    boolean sendMessage(final IMessage message);

    /**
     * 移除观察者
     *
     * @param messageObserver 观察者
     */
    void removeMessageObserver(IMessageObserver messageObserver);
}
