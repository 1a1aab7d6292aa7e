/*
 * Conversation lookup, creation and removal, by conversation id or by uri plus type.
 */
package com.nd.android.coresdk.service;

import com.nd.android.coresdk.conversation.interfaces.IIMConversation;

import java.util.List;

/**
 * 会话服务
 */
public interface ConversationService {
    IIMConversation getConversation(String convId);

    boolean removeConversation(String convId);

    List<IIMConversation> getAllRecentConversations();

    IIMConversation createConversation(String localConvId, String uri, int type, int... contactTypes);

    IIMConversation getConversationByUri(String uri, int type);
}
