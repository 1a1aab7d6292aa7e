package com.nd.sdp.common.ui.gallery.widget.progress;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Makes the progress views of the gallery's pages.
 */
public interface ProgressViewProvider {

    IProgressView get(Context context);

    FrameLayout.LayoutParams getLayoutParams();
}
