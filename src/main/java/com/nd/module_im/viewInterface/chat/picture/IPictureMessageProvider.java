/*
 * Lets the picture gallery ask its host screen for the picture messages to page through, and
 * whether to show the list button.
 */
package com.nd.module_im.viewInterface.chat.picture;

import java.util.List;

import nd.sdp.android.im.core.im.messageImpl.PictureKeyMessage;

/**
 * 给出图片消息列表的界面（图库翻页用）
 */
public interface IPictureMessageProvider {

    List<PictureKeyMessage> getMessagesWithPicture();

    /**
     * @return 图库中是否显示“图片列表”按钮
     */
    boolean isNeedPicListButton();
}
