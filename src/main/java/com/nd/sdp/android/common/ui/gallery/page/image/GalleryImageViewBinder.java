/*
 * Creates the holder for each image page. It inflates the image page layout against the container
 * without attaching it, then passes the view and the container to a GalleryImagePageHolder.
 */
package com.nd.sdp.android.common.ui.gallery.page.image;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.nd.sdp.android.common.ui.gallery.pagerloader.adapter.ExtendablePageHolder;
import com.nd.sdp.android.common.ui.gallery.pagerloader.adapter.PageViewBinder;

public class GalleryImageViewBinder<T extends GalleryImage> implements PageViewBinder<T> {

    @Override
    public ExtendablePageHolder<T> onCreateViewHolder(LayoutInflater inflater, ViewGroup container) {
        return new GalleryImagePageHolder<>(inflater.inflate(R.layout.common_ui_gallery_page_image, container, false), container);
    }
}
