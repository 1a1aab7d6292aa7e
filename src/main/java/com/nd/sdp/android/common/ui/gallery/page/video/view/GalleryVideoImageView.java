/*
 * A gesture-enabled image view that also serves as a ViewAdapter. The gallery image loader can
 * draw a video's thumbnail into it and read back the drawable it currently shows.
 */
package com.nd.sdp.android.common.ui.gallery.page.video.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.nd.sdp.android.common.ui.gallery.page.image.loader.ViewAdapter;

/**
 * Zoomable thumbnail of a video page.
 */
public class GalleryVideoImageView extends GestureImageView implements ViewAdapter {

    public GalleryVideoImageView(Context context) {
        super(context);
    }

    public GalleryVideoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        // The view is its own target. The setImageDrawable that ViewAdapter asks for is inherited
        // from ImageView.
        return this;
    }

    @Override
    public Drawable getCurrentDrawable() {
        return getDrawable();
    }
}
