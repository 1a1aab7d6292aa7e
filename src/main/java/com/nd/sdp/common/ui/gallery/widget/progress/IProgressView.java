package com.nd.sdp.common.ui.gallery.widget.progress;

/**
 * The loading progress shown over a gallery page; implemented by a View.
 */
public interface IProgressView {

    void setVisibility(int visibility);

    /**
     * @param progress 0 to 100
     */
    void setProgress(int progress);
}
