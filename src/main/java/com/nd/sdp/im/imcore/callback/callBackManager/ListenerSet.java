/*
 * Base class for the fan-out listener sets. Subclasses loop over getListeners() to forward each
 * call to every registered listener.
 */
package com.nd.sdp.im.imcore.callback.callBackManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 一类回调的监听者集合：回调依次交给每个监听者
 */
public abstract class ListenerSet<T> {
    /**
     * A copy-on-write list lets a listener add or remove listeners during a dispatch loop without
     * a ConcurrentModificationException, because the loop keeps iterating the older snapshot.
     */
    private final List<T> mListeners = new CopyOnWriteArrayList<T>();

    public void addListener(T listener) {
        // Null and already-present listeners are ignored, so adding the same listener twice still
        // needs only one removal.
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(T listener) {
        mListeners.remove(listener);
    }

    protected List<T> getListeners() {
        return mListeners;
    }
}
