/*
 * Feeds each stage of a Glide drawable request into a ViewAdapter. The placeholder is shown when
 * loading starts, the error drawable on failure, and the result when it is ready; an animated
 * result then plays in an endless loop.
 */
package com.nd.sdp.android.common.ui.gallery.page.image.loader.glide;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.nd.sdp.android.common.ui.gallery.page.image.loader.ViewAdapter;

/**
 * Shows Glide's placeholder, result or error drawable in a gallery ViewAdapter; animated images
 * play in a loop.
 */
class ProgressImageTarget extends ViewTarget<View, GlideDrawable> {

    private final ViewAdapter mViewAdapter;

    ProgressImageTarget(ViewAdapter viewAdapter) {
        // Glide uses the adapter's view to size the request and to keep track of it.
        super(viewAdapter.getView());
        mViewAdapter = viewAdapter;
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        mViewAdapter.setImageDrawable(placeholder);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        // A null error drawable keeps the current drawable rather than clearing the view.
        if (errorDrawable != null) {
            mViewAdapter.setImageDrawable(errorDrawable);
        }
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
        mViewAdapter.setImageDrawable(resource);
        // Animated results are set to loop forever and then started. Static results need nothing
        // more once they are set.
        if (resource.isAnimated()) {
            resource.setLoopCount(GlideDrawable.LOOP_FOREVER);
            resource.start();
        }
    }
}
