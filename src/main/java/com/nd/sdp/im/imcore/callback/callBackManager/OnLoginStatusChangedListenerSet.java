/*
 * Forwards login-success and forced-offline events to every registered listener in registration
 * order, passing the login and server times through unchanged.
 */
package com.nd.sdp.im.imcore.callback.callBackManager;

import com.nd.sdp.im.imcore.callback.IOnLoginStatusChangedListener;

/**
 * IOnLoginStatusChangedListener的监听者集合
 */
public class OnLoginStatusChangedListenerSet extends ListenerSet<IOnLoginStatusChangedListener> implements IOnLoginStatusChangedListener {

    @Override
    public void onLoginSuccess(long loginTime, long serverTimeStamp) {
        // The loop iterates a snapshot, so a listener that removes itself during this call still
        // lets the rest run.
        for (IOnLoginStatusChangedListener listener : getListeners()) {
            listener.onLoginSuccess(loginTime, serverTimeStamp);
        }
    }

    @Override
    public void onForceOffline() {
        for (IOnLoginStatusChangedListener listener : getListeners()) {
            listener.onForceOffline();
        }
    }
}
