/*
 * Options for the full-size viewer, built with Builder. It holds only an optional Callback, which
 * may be null.
 */
package com.nd.android.sdp.common.photoviewpager;

/**
 * 看大图的选项
 */
public class PhotoViewOptions {

    private Callback callback;

    private PhotoViewOptions() {
    }

    public Callback getCallback() {
        return callback;
    }

    public static final class Builder {

        /**
         * build returns this same instance, so later callback calls change options that were
         * already built.
         */
        private final PhotoViewOptions options = new PhotoViewOptions();

        public Builder callback(Callback callback) {
            options.callback = callback;
            return this;
        }

        public PhotoViewOptions build() {
            return options;
        }
    }
}
