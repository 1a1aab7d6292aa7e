/*
 * Builds a recent-list item from a conversation, throwing the factory's creation exception on
 * failure.
 */
package com.nd.module_im.im.viewmodel;

import nd.sdp.android.im.sdk.im.conversation.IConversation;

public interface RecentConversationCreator {
    IRecentConversation create(IConversation conversation) throws RecentConversationFactory.CreateRecentConversationException;
}
