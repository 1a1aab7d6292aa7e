package com.nd.sdp.android.common.ui.gallery.pagerloader.plugin;

import com.nd.sdp.android.common.ui.gallery.pagerloader.Loader;

/**
 * Adds behaviour (gestures, binders) to a Loader.
 */
public interface LoaderPlugin {
    Loader apply(Loader loader);
}
