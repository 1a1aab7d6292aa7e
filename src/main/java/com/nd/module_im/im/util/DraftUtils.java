/*
 * Keeps chat input drafts per current user in shared preferences, keyed by conversation id. Saving
 * an empty draft deletes the entry.
 */
package com.nd.module_im.im.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.appfactory.AppFactory;

/**
 * 聊天输入框的草稿：离开聊天时存下，最近会话中显示
 */
public final class DraftUtils {

    private DraftUtils() {
    }

    private static SharedPreferences prefs() {
        // The file name includes the user id, so each account's drafts are kept apart.
        return AppFactory.instance().getApplicationContext().getSharedPreferences(
                "im_draft_" + UCManager.getInstance().getCurrentUserId(), Context.MODE_PRIVATE);
    }

    public static String getDraft(String conversationId) {
        // A null id, or no stored entry, gives null.
        return conversationId == null ? null : prefs().getString(conversationId, null);
    }

    /**
     * @param draft 为空时删除草稿
     */
    public static void saveDraft(String conversationId, String draft) {
        if (conversationId == null) {
            return;
        }
        if (TextUtils.isEmpty(draft)) {
            // Removing the key instead of storing an empty string means getDraft returns null for
            // a cleared draft.
            prefs().edit().remove(conversationId).apply();
        } else {
            prefs().edit().putString(conversationId, draft).apply();
        }
    }
}
