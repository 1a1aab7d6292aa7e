package com.nd.module_im.im.widget.chat_listitem;

/**
 * 需要知道所在会话的消息视图
 */
public interface ConversationIdHolder {
    /**
     * Lets a message view be told which conversation it belongs to.
     */
    void setConversationId(String conversationId);
}
