/*
 * Contract for chat rows that can open the gallery. A row supplies its image view, conversation
 * and local message ids, and single-item gallery data.
 */
package com.nd.module_im.im.widget.chat_listitem.gallery;

import android.view.View;

import com.nd.sdp.android.common.ui.gallery.pagerloader.model.GalleryData;

/**
 * 可打开图库的图片（视频）消息视图
 */
public interface IPictureItem {

    View getImageView();

    String getConversationId();

    String getLocalMsgId();

    /**
     * @return 只有这一张时的图库数据，不能显示时为 null
     */
    GalleryData getThumbAndFullData();
}
