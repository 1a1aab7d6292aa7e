package com.nd.sdp.android.common.ui.gallery.page.video;

import android.content.Context;
import android.net.Uri;

import com.nd.sdp.android.common.ui.gallery.page.video.loader.IGalleryVideoLoader;
import com.nd.sdp.android.common.ui.gallery.pagerloader.model.GalleryData;

import rx.Observable;

/**
 * A video page: a thumbnail, and the uri to play got when asked (a local file, or a download).
 */
public abstract class GalleryVideo implements GalleryData {

    public Uri thumbnailUri;

    /**
     * @return the uri to play; a download reports its progress to the callback
     */
    public abstract Observable<Uri> getPlayUri(Context context, IGalleryVideoLoader.Callback callback);
}
