/*
 * Creates audio message rows. When needBubble is true, it returns the variant with the burn bubble
 * background; otherwise it returns the plain audio row. needAvatar has no effect.
 */
package com.nd.module_im.im.widget.chat_listitem.item;

import android.content.Context;
import android.view.View;

import com.nd.module_im.im.widget.chat_listitem.ChatItemView_Audio;
import com.nd.module_im.im.widget.chat_listitem.burn_item.ChatItemViewBurn_Audio;
import com.nd.module_im.viewInterface.chat.item.IChatItemViewCreator;

/**
 * 语音消息的视图，阅后即焚的另用一种
 */
public class AudioMessageItem implements IChatItemViewCreator {
    @Override
    public View createView(Context context, boolean isSend, boolean needAvatar, boolean needBubble) {
        return needBubble ? new ChatItemViewBurn_Audio(context, isSend) : new ChatItemView_Audio(context, isSend);
    }
}
