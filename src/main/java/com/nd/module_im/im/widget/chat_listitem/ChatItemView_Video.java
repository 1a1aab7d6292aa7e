/*
 * Video chat row that reuses the picture row and changes only the gallery data it builds. That
 * data pairs a thumbnail URL with a content-service download URL.
 */
package com.nd.module_im.im.widget.chat_listitem;

import android.content.Context;
import android.net.Uri;

import com.nd.module_im.im.util.PictureUrlUtils;
import com.nd.module_im.im.widget.chat_listitem.imgExtView.data.RemoteVideoData;
import com.nd.sdp.android.common.ui.gallery.pagerloader.model.GalleryData;
import com.nd.smartcan.content.obj.CSClient;

import nd.sdp.android.im.core.im.messageImpl.PictureKeyMessage;

/**
 * 视频消息：封面，点击在图库中播放
 */
public class ChatItemView_Video extends ChatItemView_Picture {

    public ChatItemView_Video(Context context, boolean isSend) {
        super(context, isSend);
    }

    @Override
    public GalleryData getThumbAndFullData() {
        PictureKeyMessage key = toPictureKey();
        // A message that cannot be read as a PictureKeyMessage yields null, which callers of
        // getThumbAndFullData treat as not showable.
        if (key == null) {
            return null;
        }
        // The picture id is passed as the local message id, and downloadPath is null. So
        // RemoteVideoData always plays the remote download URL.
        return RemoteVideoData.create(Uri.parse(PictureUrlUtils.getThumbUrl(key)),
                Uri.parse(CSClient.getDownloadUrlByDentryId(null, key.getUrl(), 0, null, null)), key.getPictureId(),
                null, key.getMd5());
    }
}
