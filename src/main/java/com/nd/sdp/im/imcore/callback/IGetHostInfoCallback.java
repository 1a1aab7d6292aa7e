package com.nd.sdp.im.imcore.callback;

/**
 * 提供 IM 服务的地址
 */
public interface IGetHostInfoCallback {
    String getHost();

    int getPort();
}
