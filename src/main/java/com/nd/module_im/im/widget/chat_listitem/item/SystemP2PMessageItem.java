/*
 * Creates the row for one-to-one system notices: always a ChatListItemView_System_P2P, whatever
 * the avatar and bubble flags are.
 */
package com.nd.module_im.im.widget.chat_listitem.item;

import android.content.Context;
import android.view.View;

import com.nd.module_im.im.widget.chat_listitem.ChatListItemView_System_P2P;
import com.nd.module_im.viewInterface.chat.item.IChatItemViewCreator;

/**
 * 单聊系统通知消息的视图
 */
public class SystemP2PMessageItem implements IChatItemViewCreator {
    @Override
    public View createView(Context context, boolean isSend, boolean needAvatar, boolean needBubble) {
        return new ChatListItemView_System_P2P(context, isSend);
    }
}
