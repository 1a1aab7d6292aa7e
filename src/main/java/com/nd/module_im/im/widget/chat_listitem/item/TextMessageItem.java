/*
 * Creates the row for text messages: always a ChatItemView_Text with the given direction, whatever
 * flags are passed.
 */
package com.nd.module_im.im.widget.chat_listitem.item;

import android.content.Context;
import android.view.View;

import com.nd.module_im.im.widget.chat_listitem.ChatItemView_Text;
import com.nd.module_im.viewInterface.chat.item.IChatItemViewCreator;

/**
 * 文本消息的视图
 */
public class TextMessageItem implements IChatItemViewCreator {
    @Override
    public View createView(Context context, boolean isSend, boolean needAvatar, boolean needBubble) {
        return new ChatItemView_Text(context, isSend);
    }
}
