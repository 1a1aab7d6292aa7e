/*
 * Forwards the login-endpoint query result to every registered listener in registration order,
 * handing each the same list.
 */
package com.nd.sdp.im.imcore.callback.callBackManager;

import com.nd.sdp.im.imcore.callback.IOnQueryLoginDetailListener;
import com.nd.sdp.im.transportlayer.aidl.outstream.LoginDetailItem;
import java.util.List;

/**
 * IOnQueryLoginDetailListener的监听者集合
 */
public class OnQueryLoginDetailListenerSet extends ListenerSet<IOnQueryLoginDetailListener> implements IOnQueryLoginDetailListener {

    @Override
    public void onResponse(List<LoginDetailItem> items) {
        // If any listener throws here, the listeners after it are skipped.
        for (IOnQueryLoginDetailListener listener : getListeners()) {
            listener.onResponse(items);
        }
    }
}
