/*
 * Declares the callback that a video fetch uses to report its total and its progress.
 */
package com.nd.sdp.android.common.ui.gallery.page.video.loader;

/**
 * Fetching a gallery video.
 */
public interface IGalleryVideoLoader {

    interface Callback {
        void onProgress(long total, long progress);
    }
}
