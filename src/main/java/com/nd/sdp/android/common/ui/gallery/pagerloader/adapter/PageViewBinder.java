package com.nd.sdp.android.common.ui.gallery.pagerloader.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Makes the page holders of one kind of data.
 */
public interface PageViewBinder<T> {
    ExtendablePageHolder<T> onCreateViewHolder(LayoutInflater inflater, ViewGroup container);
}
