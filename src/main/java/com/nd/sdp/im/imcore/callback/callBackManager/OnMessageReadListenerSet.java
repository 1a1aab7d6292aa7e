/*
 * Forwards both kinds of read-cursor updates, whether by this user on another device or by the
 * partner, to every registered listener in registration order.
 */
package com.nd.sdp.im.imcore.callback.callBackManager;

import com.nd.sdp.im.imcore.callback.IOnMessageReadListener;
import com.nd.sdp.im.transportlayer.aidl.outstream.ConvReadCursor;
import java.util.List;

/**
 * IOnMessageReadListener的监听者集合
 */
public class OnMessageReadListenerSet extends ListenerSet<IOnMessageReadListener> implements IOnMessageReadListener {

    @Override
    public void onMessageReadBySelf(List<ConvReadCursor> readCursors) {
        // The same list instance goes to every listener, so a listener that changes the list
        // affects the ones called after it.
        for (IOnMessageReadListener listener : getListeners()) {
            listener.onMessageReadBySelf(readCursors);
        }
    }

    @Override
    public void onMessageReadByPartner(List<ConvReadCursor> readCursors) {
        for (IOnMessageReadListener listener : getListeners()) {
            listener.onMessageReadByPartner(readCursors);
        }
    }
}
