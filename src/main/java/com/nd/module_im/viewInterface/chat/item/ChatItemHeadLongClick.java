/*
 * Callback that receives the message whose avatar was long-pressed.
 */
package com.nd.module_im.viewInterface.chat.item;

import nd.sdp.android.im.sdk.im.message.ISDPMessage;

/**
 * 长按消息的头像（群聊中 @ 对方等）
 */
public interface ChatItemHeadLongClick {
    void onHeadLongClick(ISDPMessage message);
}
