/*
 * Builds and starts the intents that open a chat screen or a group detail screen, and hides the
 * soft keyboard. getChatIntent packs the contact id, name, type and chat fragment class into a
 * ChatActivity intent, and goChatActivity reuses it for one-to-one chats, adding a conversation
 * id. Both getChatIntent and goGroupDetail add FLAG_ACTIVITY_NEW_TASK when the context is not an
 * Activity, because Android needs that flag to start an activity from such a context.
 */
package com.nd.module_im.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.nd.module_im.group.activity.GroupDetailActivity;
import com.nd.module_im.im.activity.ChatActivity;
import com.nd.module_im.im.fragment.ChatFragment;
import com.nd.module_im.im.fragment.ChatFragment_P2P;

/**
 * 打开聊天、群详情等界面
 */
public final class ActivityUtil {

    private ActivityUtil() {
    }

    /**
     * @param type 附加的种类（公众号的类型等），可为 null
     */
    public static Intent getChatIntent(Context context, String contactId, String name, String type,
                                       Class<? extends ChatFragment> fragment) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(ChatFragment.KEY_CONTACT_ID, contactId);
        intent.putExtra(ChatFragment.KEY_NAME, name);
        intent.putExtra(ChatActivity.KEY_TYPE, type);
        // The fragment class travels as a Serializable extra, so ChatActivity can choose which
        // chat fragment to show from it.
        intent.putExtra(ChatActivity.KEY_FRAGMENT, fragment);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * 打开与用户 uri 的单聊
     *
     * @param conversationId 已知的会话id，可为 null
     */
    public static void goChatActivity(Context context, String uri, String conversationId, String name, boolean newTask) {
        Intent intent = getChatIntent(context, uri, name, null, ChatFragment_P2P.class);
        intent.putExtra(ChatFragment.KEY_CONVERSATION_ID, conversationId);
        // Adds the new-task flag even when the context is an Activity; the non-Activity case is
        // already handled inside getChatIntent.
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void goGroupDetail(Context context, long gid) {
        Intent intent = new Intent(context, GroupDetailActivity.class);
        intent.putExtra(GroupDetailActivity.KEY_GID, gid);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void hideSoftInput(Activity activity) {
        // Does nothing for a null activity or when no view holds focus, because the window token
        // comes from the focused view.
        View focus = activity == null ? null : activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
