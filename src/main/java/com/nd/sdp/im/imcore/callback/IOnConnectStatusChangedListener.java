/*
 * Callback that receives the connection-layer status when it changes.
 */
package com.nd.sdp.im.imcore.callback;

import com.nd.sdp.im.transportlayer.enumConst.IMConnectionLayerStatus;

/**
 * 连接状态变化
 */
public interface IOnConnectStatusChangedListener {
    void onConnectStatusChanged(IMConnectionLayerStatus status);
}
