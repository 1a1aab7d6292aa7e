package com.nd.sdp.android.common.ui.gallery.page.image;

import android.net.Uri;

/**
 * An image page that can also fetch the full-size original.
 */
public class OriginalImage extends GalleryImage {

    public Uri originalUri;

    public OriginalImage() {
    }

    public OriginalImage(Uri thumbUri, Uri uri, Uri originalUri) {
        super(thumbUri, uri);
        this.originalUri = originalUri;
    }
}
