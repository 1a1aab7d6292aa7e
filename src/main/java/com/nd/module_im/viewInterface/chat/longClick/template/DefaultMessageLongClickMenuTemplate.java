/*
 * Default long-press menu template, built with four entries in a fixed order: copy, recall, delete
 * and multi-select. Each entry is a public static Menu. Its isEnable decides, per message, whether
 * it appears. Its onClick acts on the clipboard, the message's conversation or the multi-select
 * callback. Chat item views can add or remove entries by id before the popup adapter renders the
 * list.
 */
package com.nd.module_im.viewInterface.chat.longClick.template;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.nd.module_im.R;
import com.nd.module_im.viewInterface.chat.item.MultiCheckCallback;
import com.nd.module_im.viewInterface.chat.longClick.IMessageLongClickMenuTemplate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import nd.sdp.android.im.sdk._IMManager;
import nd.sdp.android.im.sdk.im.conversation.IConversation;
import nd.sdp.android.im.sdk.im.enumConst.MessageStatus;
import nd.sdp.android.im.sdk.im.message.ISDPMessage;
import nd.sdp.android.im.sdk.im.message.ITextMessage;

/**
 * 默认长按菜单：复制（文本）、撤回（自己发出成功的）、删除、多选
 */
public class DefaultMessageLongClickMenuTemplate implements IMessageLongClickMenuTemplate {

    private final List<Menu> mMenus = new ArrayList<Menu>();

    /**
     * Insertion order is the display order in the popup.
     */
    public DefaultMessageLongClickMenuTemplate() {
        mMenus.add(new CopyMenu());
        mMenus.add(new RecallMenu());
        mMenus.add(new DeleteMenu());
        mMenus.add(new MultiCheckMenu());
    }

    @Override
    public List<Menu> getMenus() {
        // Returns the live list, so changes callers make to it also change this template.
        return mMenus;
    }

    @Override
    public IMessageLongClickMenuTemplate add(Menu menu) {
        mMenus.add(menu);
        return this;
    }

    @Override
    public IMessageLongClickMenuTemplate remove(int menuId) {
        // Removes every entry with that id, not just the first one; an id that is not present
        // leaves the list unchanged.
        for (Iterator<Menu> it = mMenus.iterator(); it.hasNext(); ) {
            if (it.next().getId() == menuId) {
                it.remove();
            }
        }
        return this;
    }

    /**
     * Looks up the message's conversation by its conversation id; callers handle a null result.
     */
    private static IConversation conversationOf(ISDPMessage message) {
        return _IMManager.instance.getConversation(message.getConversationId());
    }

    public static class CopyMenu implements Menu {
        @Override
        public int getId() {
            return R.id.im_chat_menu_copy;
        }

        @Override
        public int getNameRes() {
            return R.string.im_chat_copy;
        }

        @Override
        public boolean isEnable(Context context, ISDPMessage message) {
            // Offered only for text messages, since onClick casts to ITextMessage.
            return message instanceof ITextMessage;
        }

        @Override
        public void onClick(Context context, ISDPMessage message, MultiCheckCallback callback) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // Puts the message text on the clipboard as plain text under the label "message".
            clipboard.setPrimaryClip(ClipData.newPlainText("message", ((ITextMessage) message).getText()));
        }
    }

    public static class RecallMenu implements Menu {
        @Override
        public int getId() {
            return R.id.im_chat_menu_recall;
        }

        @Override
        public int getNameRes() {
            return R.string.im_chat_recall;
        }

        @Override
        public boolean isEnable(Context context, ISDPMessage message) {
            // Shown only for the user's own messages that were sent successfully and have not
            // already been recalled.
            return message.isFromSelf() && message.getStatus() == MessageStatus.SEND_SUCCESS && !message.isRecalled();
        }

        @Override
        public void onClick(Context context, ISDPMessage message, MultiCheckCallback callback) {
            IConversation conversation = conversationOf(message);
            // A missing conversation and a rejected recall both show the same failure toast.
            if (conversation == null || !conversation.recallMessage(message)) {
                Toast.makeText(context, R.string.im_chat_recall_failed, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static class DeleteMenu implements Menu {
        @Override
        public int getId() {
            return R.id.im_chat_menu_delete;
        }

        @Override
        public int getNameRes() {
            return R.string.im_chat_delete;
        }

        @Override
        public boolean isEnable(Context context, ISDPMessage message) {
            // Offered for every message; deletion does nothing when the conversation cannot be
            // found.
            return true;
        }

        @Override
        public void onClick(Context context, ISDPMessage message, MultiCheckCallback callback) {
            IConversation conversation = conversationOf(message);
            if (conversation != null) {
                conversation.deleteMessage(message);
            }
        }
    }

    public static class MultiCheckMenu implements Menu {
        @Override
        public int getId() {
            return R.id.im_chat_menu_multi;
        }

        @Override
        public int getNameRes() {
            return R.string.im_chat_multi_check;
        }

        @Override
        public boolean isEnable(Context context, ISDPMessage message) {
            // Always enabled here. The popup adapter hides this entry when no callback is given,
            // and onClick checks the callback again.
            return true;
        }

        @Override
        public void onClick(Context context, ISDPMessage message, MultiCheckCallback callback) {
            if (callback != null) {
                callback.startMultiCheck(message);
            }
        }
    }
}
