/*
 * Handles a received message in a fixed order. A subclass finds the conversation, the conversation
 * takes the message, and only then is the message passed to ackAndAddToInbox with the tag
 * "received".
 */
package com.nd.android.coresdk.message.messageReceiver;

import com.nd.android.coresdk.conversation.impl.IMConversationImpl;
import com.nd.android.coresdk.conversation.interfaces.IIMConversation;
import com.nd.android.coresdk.message.IMSDKMessageUtils;
import com.nd.android.coresdk.message.impl.IMMessage;

/**
 * 接收者的基类：找到消息的会话，交给会话保存并通知，然后确认
 */
public abstract class AbstractMessageReceiver implements IMessageReceiver {

    /**
     * @return 消息所属的会话，暂时不认识时为 null（消息由子类暂存）
     */
    protected abstract IIMConversation getConversation(IMMessage message);

    @Override
    public void onReceiveMessage(IMMessage message) {
        IIMConversation conversation = getConversation(message);
        // A null conversation, or any other conversation type, is skipped, so the message is
        // neither handed over nor acknowledged here.
        if (conversation instanceof IMConversationImpl) {
            ((IMConversationImpl) conversation).onReceiveMessage(message);
            IMSDKMessageUtils.ackAndAddToInbox(message, "received");
        }
    }
}
