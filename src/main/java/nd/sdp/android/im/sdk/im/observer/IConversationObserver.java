/*
 * Callbacks for message events in a conversation: sent, received, recalled and deleted, where
 * deletion also passes the conversation id.
 */
package nd.sdp.android.im.sdk.im.observer;

import nd.sdp.android.im.sdk.im.message.ISDPMessage;

/**
 * 会话上的消息事件
 */
public interface IConversationObserver {
    void onMessageSend(ISDPMessage message);

    void onMessageReceived(ISDPMessage message);

    void onMessageDeleted(ISDPMessage message, String conversationId);

    void onMessageRecalled(ISDPMessage message);
}
