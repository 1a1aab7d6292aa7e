/*
 * Forwards each connection status change to every registered listener in registration order, so
 * the caller only needs one listener object to reach them all.
 */
package com.nd.sdp.im.imcore.callback.callBackManager;

import com.nd.sdp.im.imcore.callback.IOnConnectStatusChangedListener;
import com.nd.sdp.im.transportlayer.enumConst.IMConnectionLayerStatus;

/**
 * IOnConnectStatusChangedListener的监听者集合
 */
public class OnConnectStatusChangedListenerSet extends ListenerSet<IOnConnectStatusChangedListener> implements IOnConnectStatusChangedListener {

    @Override
    public void onConnectStatusChanged(IMConnectionLayerStatus status) {
        // If one listener throws, the loop stops and the exception reaches the caller, so later
        // listeners are not called.
        for (IOnConnectStatusChangedListener listener : getListeners()) {
            listener.onConnectStatusChanged(status);
        }
    }
}
