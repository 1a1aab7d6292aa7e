package com.nd.sdp.android.common.ui.gallery.pagerloader.listener;

import android.view.View;

public interface OnSingleTapConfirmedListener<T> {
    /**
     * @return whether the tap was used
     */
    boolean onSingleTapConfirmed(View view, T data, int position);
}
