/*
 * Forwards each recall result to every registered listener in registration order, passing the
 * message and originMsgId through unchanged.
 */
package com.nd.sdp.im.imcore.callback.callBackManager;

import com.nd.sdp.im.imcore.callback.IOnRecallResultListener;
import com.nd.sdp.im.imcore.message.ISendMessage;

/**
 * IOnRecallResultListener的监听者集合
 */
public class OnRecallResultListenerSet extends ListenerSet<IOnRecallResultListener> implements IOnRecallResultListener {

    @Override
    public void onResponse(ISendMessage message, String originMsgId) {
        for (IOnRecallResultListener listener : getListeners()) {
            listener.onResponse(message, originMsgId);
        }
    }
}
