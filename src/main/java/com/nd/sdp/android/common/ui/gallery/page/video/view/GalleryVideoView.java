/*
 * A FrameLayout whose VideoResourceView child does the playing. This view remembers the last uri
 * it was given, finds that child lazily on first use, and forwards play, pause, rewind and
 * visibility calls to it.
 */
package com.nd.sdp.android.common.ui.gallery.page.video.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The playing part of a video page: its VideoResourceView child, shown while a video plays.
 */
public class GalleryVideoView extends FrameLayout {

    private VideoResourceView mVideoView;
    private Uri mVideoUri;

    public GalleryVideoView(Context context) {
        super(context);
    }

    public GalleryVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Scans the children once and caches the match; with several VideoResourceView children the
     * last one wins. The layout must hold one, because every caller dereferences the result
     * directly.
     */
    private VideoResourceView video() {
        if (mVideoView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) instanceof VideoResourceView) {
                    mVideoView = (VideoResourceView) getChildAt(i);
                }
            }
        }
        return mVideoView;
    }

    /**
     * @param uri the video to play, null for none
     */
    public void setVideoURI(Uri uri) {
        // The uri is stored even when it is null, so getVideoURI reports the last request. A null
        // uri stops playback instead of loading anything.
        mVideoUri = uri;
        if (uri != null) {
            video().setVideoURI(uri);
        } else {
            video().stopPlayback();
        }
    }

    public Uri getVideoURI() {
        return mVideoUri;
    }

    public boolean isPlaying() {
        return video().isPlaying();
    }

    public void start() {
        // The child is made visible first because goneVideoView may have hidden it.
        video().setVisibility(View.VISIBLE);
        video().start();
    }

    public void pause() {
        if (video().canPause()) {
            video().pause();
        }
    }

    /**
     * Playback reached the end: back to the start.
     */
    public void complete() {
        // Rewinds without restarting. Playback begins again from the start only on the next start
        // call.
        video().seekTo(0);
    }

    public void goneVideoView() {
        video().setVisibility(View.GONE);
    }
}
