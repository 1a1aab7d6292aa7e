package com.nd.sdp.android.common.ui.gallery.ext.fullscreenpager;

import com.alexvasilkov.gestures.transition.GestureTransitions;

/**
 * Makes the transition between the caller's views and the gallery's pages.
 */
public interface TransitionCreator {
    GestureTransitions<Integer> getTransitions(GalleryPager pager);
}
