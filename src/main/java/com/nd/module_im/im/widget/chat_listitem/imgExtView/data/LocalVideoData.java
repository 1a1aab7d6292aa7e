/*
 * Gallery video page for a file already on the device. It holds a thumbnail, a video URI and its
 * message id, and plays the stored URI directly.
 */
package com.nd.module_im.im.widget.chat_listitem.imgExtView.data;

import android.content.Context;
import android.net.Uri;

import com.nd.sdp.android.common.ui.gallery.page.video.GalleryVideo;
import com.nd.sdp.android.common.ui.gallery.page.video.loader.IGalleryVideoLoader;

import rx.Observable;

/**
 * 图库中本地文件的视频
 */
public class LocalVideoData extends GalleryVideo implements IMessageGalleryData {

    private final Uri mVideoUri;
    private final String mLocalMsgId;

    private LocalVideoData(Uri thumb, Uri video, String localMsgId) {
        // thumbnailUri is a field inherited from GalleryVideo. It is assigned directly because no
        // super constructor takes it.
        thumbnailUri = thumb;
        mVideoUri = video;
        mLocalMsgId = localMsgId;
    }

    public static LocalVideoData create(Uri thumb, Uri video, String localMsgId) {
        return new LocalVideoData(thumb, video, localMsgId);
    }

    @Override
    public Observable<Uri> getPlayUri(Context context, IGalleryVideoLoader.Callback callback) {
        // Emits the stored URI immediately, with no download or lookup step. The callback is not
        // consulted.
        return Observable.just(mVideoUri);
    }

    @Override
    public String getLocalMsgId() {
        return mLocalMsgId;
    }
}
