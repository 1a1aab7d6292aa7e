/*
 * Stores per-user pin times for conversations in shared preferences, keyed by conversation id. A
 * missing entry reads as 0, which means not pinned.
 */
package com.nd.module_im.im.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.appfactory.AppFactory;

import nd.sdp.android.im.sdk.im.conversation.IConversation;

/**
 * 会话置顶：置顶时间存在当前用户的偏好中，0 为不置顶
 */
public final class ConversationUtils {

    private ConversationUtils() {
    }

    private static SharedPreferences prefs() {
        // The file name includes the current user id, so each account keeps its own pins. The file
        // is looked up on every call, so a user switch takes effect at once.
        return AppFactory.instance().getApplicationContext().getSharedPreferences(
                "im_conversation_top_" + UCManager.getInstance().getCurrentUserId(), Context.MODE_PRIVATE);
    }

    public static long getTopTime(IConversation conversation) {
        // A null conversation reads as not pinned.
        return conversation == null ? 0 : prefs().getLong(conversation.getConversationId(), 0);
    }

    public static void switchTopTime(IConversation conversation, boolean top) {
        if (conversation == null) {
            return;
        }
        if (top) {
            // Pinning stores the current time, so a conversation pinned later gets a larger value.
            // Unpinning removes the key, which then reads back as 0.
            prefs().edit().putLong(conversation.getConversationId(), System.currentTimeMillis()).apply();
        } else {
            prefs().edit().remove(conversation.getConversationId()).apply();
        }
    }
}
