package com.nd.sdp.android.common.ui.gallery.page.image;

import android.net.Uri;

import com.nd.sdp.android.common.ui.gallery.pagerloader.model.GalleryData;

/**
 * An image page: the preview (thumbUri) shown first, then the image (uri).
 */
public class GalleryImage implements GalleryData {

    public Uri thumbUri;
    public Uri uri;

    public GalleryImage() {
    }

    public GalleryImage(Uri thumbUri, Uri uri) {
        this.thumbUri = thumbUri;
        this.uri = uri;
    }
}
