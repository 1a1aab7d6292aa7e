/*
 * Forwards send results to every registered listener in registration order. Each outcome, whether
 * success, failure or forbidden, has its own loop over a snapshot of the list.
 */
package com.nd.sdp.im.imcore.callback.callBackManager;

import com.nd.sdp.im.imcore.callback.IOnSendResultListener;
import com.nd.sdp.im.imcore.message.ISendMessage;

/**
 * IOnSendResultListener的监听者集合
 */
public class OnSendResultListenerSet extends ListenerSet<IOnSendResultListener> implements IOnSendResultListener {

    @Override
    public void onSuccess(ISendMessage message, long msgId, long sendTime) {
        // msgId and sendTime are passed on exactly as received, with no conversion.
        for (IOnSendResultListener listener : getListeners()) {
            listener.onSuccess(message, msgId, sendTime);
        }
    }

    @Override
    public void onFail(ISendMessage message) {
        for (IOnSendResultListener listener : getListeners()) {
            listener.onFail(message);
        }
    }

    @Override
    public void onForbidden(ISendMessage message) {
        for (IOnSendResultListener listener : getListeners()) {
            listener.onForbidden(message);
        }
    }
}
