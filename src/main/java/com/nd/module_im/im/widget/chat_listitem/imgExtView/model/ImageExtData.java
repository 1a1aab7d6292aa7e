/*
 * Gallery page for an image embedded in a rich-text message. It has only a thumbnail and an
 * original-size image, plus its message id.
 */
package com.nd.module_im.im.widget.chat_listitem.imgExtView.model;

import android.net.Uri;

import com.nd.module_im.im.widget.chat_listitem.imgExtView.data.IMessageGalleryData;
import com.nd.sdp.android.common.ui.gallery.page.image.OriginalImage;

/**
 * 图库中富文本消息内嵌的图片：缩略图与原图
 */
public class ImageExtData extends OriginalImage implements IMessageGalleryData {

    private final String mLocalMsgId;

    private ImageExtData(Uri thumb, Uri original, String localMsgId) {
        // The thumbnail is passed as both the thumbnail and the display image, so the page shows
        // the thumbnail until the original is loaded.
        super(thumb, thumb, original);
        mLocalMsgId = localMsgId;
    }

    public static ImageExtData create(Uri thumb, Uri original, String localMsgId) {
        return new ImageExtData(thumb, original, localMsgId);
    }

    @Override
    public String getLocalMsgId() {
        return mLocalMsgId;
    }
}
