/*
 * Wraps a Uri behind a private constructor, so instances come only from uri(); the view opens it
 * through the content resolver.
 */
package com.nd.sdp.common.ui.gallery.widget.image.subscaleview;

import android.net.Uri;

/**
 * Where a SubsamplingScaleImageView reads its image from.
 */
public final class ImageSource {

    private final Uri mUri;

    private ImageSource(Uri uri) {
        mUri = uri;
    }

    public static ImageSource uri(Uri uri) {
        return new ImageSource(uri);
    }

    public Uri getUri() {
        return mUri;
    }
}
