/*
 * A process-wide singleton, created on the first getInstance call, hands out one fixed provider;
 * the context argument is not used. The provider builds a new bar on every call, laid out full
 * width, wrap-content height and centered.
 */
package com.nd.sdp.common.ui.gallery.widget.progress;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Holds the progress view provider of the gallery; by default a horizontal bar across the
 * page's middle.
 */
public class ProgressViewManager {

    private static ProgressViewManager sInstance;

    private final ProgressViewProvider mProvider = new ProgressViewProvider() {
        @Override
        public IProgressView get(Context context) {
            return new BarProgressView(context);
        }

        @Override
        public FrameLayout.LayoutParams getLayoutParams() {
            return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        }
    };

    public static synchronized ProgressViewManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ProgressViewManager();
        }
        return sInstance;
    }

    public ProgressViewProvider getProgressViewProvider() {
        return mProvider;
    }

    static class BarProgressView extends ProgressBar implements IProgressView {
        BarProgressView(Context context) {
            super(context, null, android.R.attr.progressBarStyleHorizontal);
            // A maximum of 100 matches the 0 to 100 range that setProgress expects; ProgressBar's
            // own setVisibility and setProgress satisfy IProgressView.
            setMax(100);
        }
    }
}
