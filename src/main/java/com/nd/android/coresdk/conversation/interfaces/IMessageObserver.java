/*
 * Callback interface for the message events of a conversation: received, sent, recalled, and
 * deleted with the id of the conversation it was deleted from.
 */
package com.nd.android.coresdk.conversation.interfaces;

import com.nd.android.coresdk.message.interfaces.IMessage;

/**
 * 会话上的消息事件
 */
public interface IMessageObserver {
    void onMessageReceived(IMessage message);

    void onMessageSend(IMessage message);

    void onMessageDeleted(IMessage message, String conversationId);

    void onMessageRecalled(IMessage message);
}
