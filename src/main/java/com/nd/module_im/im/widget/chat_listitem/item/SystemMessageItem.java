/*
 * Creates the row for system notices: always a centered ChatListItemView_System without an avatar,
 * whatever the avatar and bubble flags are.
 */
package com.nd.module_im.im.widget.chat_listitem.item;

import android.content.Context;
import android.view.View;

import com.nd.module_im.im.widget.chat_listitem.ChatListItemView_System;
import com.nd.module_im.viewInterface.chat.item.IChatItemViewCreator;

/**
 * 系统通知消息的视图
 */
public class SystemMessageItem implements IChatItemViewCreator {
    @Override
    public View createView(Context context, boolean isSend, boolean needAvatar, boolean needBubble) {
        return new ChatListItemView_System(context, isSend);
    }
}
