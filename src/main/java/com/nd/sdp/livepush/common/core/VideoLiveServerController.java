package com.nd.sdp.livepush.common.core;

/**
 * 直播会话的服务端控制；阿里推流的会话没有服务端控制
 */
public interface VideoLiveServerController {
}
