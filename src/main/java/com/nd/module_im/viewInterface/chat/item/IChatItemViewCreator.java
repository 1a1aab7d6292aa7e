package com.nd.module_im.viewInterface.chat.item;

import android.content.Context;
import android.view.View;

/**
 * 一种内容类型的消息视图的创建
 */
public interface IChatItemViewCreator {
    /**
     * @param isSend 是否为自己发出的消息
     */
    View createView(Context context, boolean isSend, boolean needAvatar, boolean needBubble);
}
