package com.nd.sdp.android.common.ui.gallery.pagerloader.model;

/**
 * One page of the gallery; the Loader picks the page's binder by the data's class.
 */
public interface GalleryData {
}
