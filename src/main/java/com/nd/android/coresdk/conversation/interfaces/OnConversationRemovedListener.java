/*
 * Callback that receives the id of a removed conversation.
 */
package com.nd.android.coresdk.conversation.interfaces;

/**
 * 会话被删除
 */
public interface OnConversationRemovedListener {
    void remove(String conversationId);
}
