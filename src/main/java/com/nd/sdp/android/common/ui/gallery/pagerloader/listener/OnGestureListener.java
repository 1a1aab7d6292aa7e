package com.nd.sdp.android.common.ui.gallery.pagerloader.listener;

import android.view.View;

/**
 * Gestures on a page: the view, the page's data and its position.
 */
public interface OnGestureListener<T> {

    boolean onSingleTapConfirmed(View view, T data, int position);

    void onLongPress(View view, T data, int position);

    boolean onDoubleTap(View view, T data, int position);
}
