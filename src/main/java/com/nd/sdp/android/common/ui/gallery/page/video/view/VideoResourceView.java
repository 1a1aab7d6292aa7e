/*
 * A plain VideoView subclass with constructors for code and for XML inflation. It gives
 * GalleryVideoView a distinct type to look for among its children.
 */
package com.nd.sdp.android.common.ui.gallery.page.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * Plays a gallery video.
 */
public class VideoResourceView extends VideoView {

    public VideoResourceView(Context context) {
        super(context);
    }

    public VideoResourceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
