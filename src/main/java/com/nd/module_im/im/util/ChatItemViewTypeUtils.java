/*
 * Packs a message's direction and burn flag into one list view type, and decodes a view type back
 * into a signed content type. Content types are assumed to be below 1000, so that the offsets can
 * be stripped with a modulo.
 */
package com.nd.module_im.im.util;

import com.nd.module_im.im.widget.chat_listitem.ChatItemViewFactory;

import nd.sdp.android.im.sdk.im.message.ISDPMessage;

/**
 * 聊天列表的视图类型：自己发的为内容类型值（阅后即焚的加 200000），收到的为负的内容类型值再减 1000
 * （避开列表头的 -1）；getBaseViewType 还原为带符号的内容类型值
 */
public final class ChatItemViewTypeUtils {

    public static final int BURN_OFFSET = 200000;
    /** 收到的消息的偏移，也是内容类型值的上限 */
    private static final int RECEIVED_OFFSET = 1000;

    private ChatItemViewTypeUtils() {
    }

    public static int getViewType(ISDPMessage message) {
        int type = ChatItemViewFactory.instance.getItemType(message);
        if (message.isBurn()) {
            type += BURN_OFFSET;
        }
        // Example with content type 3: sent by self gives 3, and sent by self as burn gives
        // 200003. Received gives -1003, and received as burn gives -201003.
        return message.isFromSelf() ? type : -(type + RECEIVED_OFFSET);
    }

    /**
     * @return 带符号的内容类型值：自己发的为正
     */
    public static int getBaseViewType(int viewType) {
        // Modulo 1000 strips both offsets. Example: abs(-201003) % 1000 = 3, and the sign then
        // gives -3.
        int base = Math.abs(viewType) % RECEIVED_OFFSET;
        return viewType < 0 ? -base : base;
    }
}
