/*
 * Callback with no arguments, fired when the selection changes. Listeners query the current
 * selection themselves.
 */
package com.nd.android.sdp.common.photopicker.event;

/**
 * 已选图片变化时的回调
 */
public interface OnItemCheckListener {

    void OnItemCheck();
}
