/*
 * Single callback for push state changes, reported as a type, a code object and descriptive text.
 */
package com.nd.sdp.livepush.common.core.event;

/**
 * 推流状态回调，types 见 LiveCode.InfoCode
 */
public interface OnLivePushInfoListener {

    void onStateChange(int types, Object code, String desc);
}
