package com.nd.sdp.livepush.common.capturer;

/**
 * 推流的资源流（VideoLivePushKit.configResourceLive 的参数）
 */
public interface VideoLiveResourceStream {
}
