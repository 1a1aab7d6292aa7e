/*
 * Creates the row for stream messages: always a ChatItemView_Unknown showing only the content
 * type, whatever flags are passed.
 */
package com.nd.module_im.im.widget.chat_listitem.item;

import android.content.Context;
import android.view.View;

import com.nd.module_im.im.widget.chat_listitem.ChatItemView_Unknown;
import com.nd.module_im.viewInterface.chat.item.IChatItemViewCreator;

/**
 * 流消息的视图
 */
public class StreamMessageItem implements IChatItemViewCreator {
    @Override
    public View createView(Context context, boolean isSend, boolean needAvatar, boolean needBubble) {
        return new ChatItemView_Unknown(context, isSend);
    }
}
