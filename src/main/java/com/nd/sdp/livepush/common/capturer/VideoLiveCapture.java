/*
 * Exposes only an identifier for a capture source, which each implementation supplies.
 */
package com.nd.sdp.livepush.common.capturer;

/**
 * 视频捕获器
 */
public interface VideoLiveCapture {

    String getCapturerId();
}
