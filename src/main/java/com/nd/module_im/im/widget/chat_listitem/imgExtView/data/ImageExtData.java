/*
 * Gallery image page that carries a thumbnail, a full image URI and the local id of its message.
 * It is built only through create, because the constructor is private.
 */
package com.nd.module_im.im.widget.chat_listitem.imgExtView.data;

import android.net.Uri;

import com.nd.sdp.android.common.ui.gallery.page.image.GalleryImage;

/**
 * 图库中的消息图片（缩略图与大图）
 */
public class ImageExtData extends GalleryImage implements IMessageGalleryData {

    private final String mLocalMsgId;

    /**
     * The two URIs go to GalleryImage, and the message id stays here for getLocalMsgId.
     */
    private ImageExtData(Uri thumb, Uri uri, String localMsgId) {
        super(thumb, uri);
        mLocalMsgId = localMsgId;
    }

    public static ImageExtData create(Uri thumb, Uri uri, String localMsgId) {
        return new ImageExtData(thumb, uri, localMsgId);
    }

    @Override
    public String getLocalMsgId() {
        return mLocalMsgId;
    }
}
