/*
 * Stand-in for the Aliyun live recorder SDK (com.alibaba.livecloud), written for this project from
 * its callers: the vendor SDK and the camera/microphone it drives are not available here.
 */
package com.alibaba.livecloud.live;

/**
 * Network state of the push connection. Connection status: 1 connecting, 2 established, 4 closed.
 */
public interface OnNetworkStatusListener {

    void onNetworkBusy();

    void onNetworkFree();

    void onConnectionStatusChange(int connectionStatus);

    /**
     * @return whether the recorder should give up reconnecting
     */
    boolean onNetworkReconnectFailed();
}
