/*
 * Creates the holder for each original-image page. It inflates the original page layout against
 * the container without attaching it, then passes the view and the container to an
 * OriginalImagePageHolder.
 */
package com.nd.sdp.android.common.ui.gallery.page.image;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.nd.sdp.android.common.ui.gallery.pagerloader.adapter.ExtendablePageHolder;
import com.nd.sdp.android.common.ui.gallery.pagerloader.adapter.PageViewBinder;

public class OriginalImageViewBinder<T extends OriginalImage> implements PageViewBinder<T> {

    @Override
    public ExtendablePageHolder<T> onCreateViewHolder(LayoutInflater inflater, ViewGroup container) {
        return new OriginalImagePageHolder<>(inflater.inflate(R.layout.common_ui_gallery_page_original, container, false), container);
    }
}
