/*
 * Gallery image page with a thumbnail, a display image and an optional original-size image, linked
 * to its chat message by local id.
 */
package com.nd.module_im.im.widget.chat_listitem.imgExtView.data;

import android.net.Uri;

import com.nd.sdp.android.common.ui.gallery.page.image.OriginalImage;

/**
 * 图库中的消息图片，可查看原图
 */
public class OriginalImageData extends OriginalImage implements IMessageGalleryData {

    private final String mLocalMsgId;

    private OriginalImageData(Uri thumb, Uri uri, Uri original, String localMsgId) {
        // All three URIs go to OriginalImage unchanged, so a null original is passed through as
        // null.
        super(thumb, uri, original);
        mLocalMsgId = localMsgId;
    }

    /**
     * @param original 原图，没有时为 null
     */
    public static OriginalImageData create(Uri thumb, Uri uri, Uri original, String localMsgId) {
        return new OriginalImageData(thumb, uri, original, localMsgId);
    }

    @Override
    public String getLocalMsgId() {
        return mLocalMsgId;
    }
}
