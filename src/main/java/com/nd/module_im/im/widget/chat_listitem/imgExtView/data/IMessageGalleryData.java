/*
 * A gallery page tied back to its chat message by local message id.
 */
package com.nd.module_im.im.widget.chat_listitem.imgExtView.data;

/**
 * 图库中属于一条消息的一页
 */
public interface IMessageGalleryData {
    String getLocalMsgId();
}
