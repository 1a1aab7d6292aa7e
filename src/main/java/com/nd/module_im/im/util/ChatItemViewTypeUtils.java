package com.nd.module_im.im.util;

import com.nd.module_im.im.widget.chat_listitem.ChatItemViewFactory;

import nd.sdp.android.im.sdk.im.message.ISDPMessage;

/**
 * 聊天列表的视图类型：内容类型值，自己发的为正、收到的为负；阅后即焚的再加 200000
 */
public final class ChatItemViewTypeUtils {

    public static final int BURN_OFFSET = 200000;

    private ChatItemViewTypeUtils() {
    }

    public static int getViewType(ISDPMessage message) {
        int type = ChatItemViewFactory.instance.getItemType(message);
        if (message.isBurn()) {
            type += BURN_OFFSET;
        }
        return message.isFromSelf() ? type : -type;
    }

    /**
     * @return 去掉阅后即焚标记的类型，符号不变
     */
    public static int getBaseViewType(int viewType) {
        int base = Math.abs(viewType) % 100000;
        return viewType < 0 ? -base : base;
    }
}
