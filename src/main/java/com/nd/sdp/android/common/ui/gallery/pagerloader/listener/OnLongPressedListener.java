/*
 * Receives a long press on a page, together with its typed data and position.
 */
package com.nd.sdp.android.common.ui.gallery.pagerloader.listener;

import android.view.View;

public interface OnLongPressedListener<T> {
    void onLongPress(View view, T data, int position);
}
