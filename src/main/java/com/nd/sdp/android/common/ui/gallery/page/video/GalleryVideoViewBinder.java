/*
 * Creates the page holder for GalleryVideo data by inflating the video page layout. The container
 * is also handed to the holder.
 */
package com.nd.sdp.android.common.ui.gallery.page.video;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.nd.sdp.android.common.ui.gallery.pagerloader.adapter.ExtendablePageHolder;
import com.nd.sdp.android.common.ui.gallery.pagerloader.adapter.PageViewBinder;

public class GalleryVideoViewBinder<T extends GalleryVideo> implements PageViewBinder<T> {

    @Override
    public ExtendablePageHolder<T> onCreateViewHolder(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because RecyclePagerAdapter adds the holder's itemView to the
        // container itself.
        return new GalleryVideoPageHolder<>(inflater.inflate(R.layout.common_ui_gallery_page_video, container, false), container);
    }
}
