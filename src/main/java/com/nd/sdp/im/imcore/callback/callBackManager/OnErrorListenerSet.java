/*
 * Forwards each reported exception to every registered error listener in registration order,
 * iterating a snapshot of the list.
 */
package com.nd.sdp.im.imcore.callback.callBackManager;

import com.nd.sdp.im.imcore.callback.IOnErrorListener;

/**
 * IOnErrorListener的监听者集合
 */
public class OnErrorListenerSet extends ListenerSet<IOnErrorListener> implements IOnErrorListener {

    @Override
    public void reportError(Exception exception) {
        for (IOnErrorListener listener : getListeners()) {
            listener.reportError(exception);
        }
    }
}
