/*
 * Fans out all four message-arrival callbacks to every registered listener in registration order,
 * passing the arguments unchanged. Each method is a loop over a snapshot of the listener list, so
 * a listener added during a dispatch waits until the next call.
 */
package com.nd.sdp.im.imcore.callback.callBackManager;

import com.nd.sdp.im.imcore.callback.IOnMessageReceivedListener;
import com.nd.sdp.im.imcore.message.IReceivedMessage;
import java.util.List;

/**
 * IOnMessageReceivedListener的监听者集合
 */
public class OnMessageReceivedListenerSet extends ListenerSet<IOnMessageReceivedListener> implements IOnMessageReceivedListener {

    @Override
    public void onOnlineMessageReceived(IReceivedMessage message) {
        for (IOnMessageReceivedListener listener : getListeners()) {
            listener.onOnlineMessageReceived(message);
        }
    }

    @Override
    public void onOfflineMessagesReceived(List<IReceivedMessage> messages, long sequence) {
        // The batch and its sequence reach each listener unchanged, including an empty batch.
        for (IOnMessageReceivedListener listener : getListeners()) {
            listener.onOfflineMessagesReceived(messages, sequence);
        }
    }

    @Override
    public void onCompleteMessagesReceived(List<IReceivedMessage> messages) {
        for (IOnMessageReceivedListener listener : getListeners()) {
            listener.onCompleteMessagesReceived(messages);
        }
    }

    @Override
    public void onQueryMessagesReceived(List<IReceivedMessage> messages, String convId) {
        // convId goes unchanged to each listener and tells it which conversation this history
        // belongs to.
        for (IOnMessageReceivedListener listener : getListeners()) {
            listener.onQueryMessagesReceived(messages, convId);
        }
    }
}
