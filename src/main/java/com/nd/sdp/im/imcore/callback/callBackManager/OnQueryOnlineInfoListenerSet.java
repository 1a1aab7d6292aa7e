/*
 * Forwards the online-info query result to every registered listener in registration order,
 * iterating a snapshot so that listeners may unregister themselves while it runs.
 */
package com.nd.sdp.im.imcore.callback.callBackManager;

import com.nd.sdp.im.imcore.callback.IOnQueryOnlineInfoListener;
import com.nd.sdp.im.transportlayer.aidl.outstream.IMOnlineInfo;

/**
 * IOnQueryOnlineInfoListener的监听者集合
 */
public class OnQueryOnlineInfoListenerSet extends ListenerSet<IOnQueryOnlineInfoListener> implements IOnQueryOnlineInfoListener {

    @Override
    public void onResponse(IMOnlineInfo onlineInfo) {
        for (IOnQueryOnlineInfoListener listener : getListeners()) {
            listener.onResponse(onlineInfo);
        }
    }
}
