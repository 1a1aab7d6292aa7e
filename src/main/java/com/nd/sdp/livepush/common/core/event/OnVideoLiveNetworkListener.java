/*
 * Single callback for network changes. VideoLiveManager calls it with type 1, a
 * ConnectivityChanged and the status name.
 */
package com.nd.sdp.livepush.common.core.event;

/**
 * 网络变化回调
 */
public interface OnVideoLiveNetworkListener {

    void onNetworkChange(int type, Object what, String desc);
}
