/*
 * Closes the gallery on a confirmed single tap. It walks up from the tapped view to the nearest
 * GalleryPager ancestor and calls its exit. It returns true only when such an ancestor exists, so
 * a tap outside a gallery is not consumed.
 */
package com.nd.sdp.android.common.ui.gallery.ext.fullscreenpager;

import android.view.View;
import android.view.ViewParent;

import com.nd.sdp.android.common.ui.gallery.pagerloader.listener.OnSingleTapConfirmedListener;
import com.nd.sdp.android.common.ui.gallery.pagerloader.model.GalleryData;

/**
 * A single tap on a page closes the gallery it is in.
 */
public class OnTapExitListener implements OnSingleTapConfirmedListener<GalleryData> {

    @Override
    public boolean onSingleTapConfirmed(View view, GalleryData data, int position) {
        for (ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof GalleryPager) {
                ((GalleryPager) parent).exit();
                return true;
            }
        }
        return false;
    }
}
