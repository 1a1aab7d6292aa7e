/*
 * Supplies recent-list items and raw conversations as observable lists; the conversations stream
 * is declared non-null.
 */
package com.nd.module_im.im.viewmodel;

import android.support.annotation.NonNull;

import java.util.List;

import nd.sdp.android.im.sdk.im.conversation.IConversation;

import rx.Observable;

public interface RecentConversationSource {
    Observable<List<IRecentConversation>> getRecentConversations();

    @NonNull
    Observable<List<IConversation>> getConversations();
}
