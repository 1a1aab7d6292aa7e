/*
 * Exposes the message that a chat item view currently shows.
 */
package com.nd.module_im.viewInterface.chat.item;

import nd.sdp.android.im.sdk.im.message.ISDPMessage;

/**
 * 显示一条消息的视图
 */
public interface IChatItem {
    ISDPMessage getData();
}
