/*
 * ConcurrentHashMap that calls the observer's onChanged after put, putAll, remove and clear, so
 * listeners can refresh; with a null observer nothing is notified.
 */
package com.nd.android.coresdk.common.rx;

import android.database.DataSetObserver;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 内容变化时通知观察者的 Map（不收 null 值）
 */
public class ObservableHashMap<K, V> extends ConcurrentHashMap<K, V> {
    private final transient DataSetObserver mObserver;

    public ObservableHashMap(DataSetObserver observer) {
        mObserver = observer;
    }

    @Override
    public V put(K key, V value) {
        // Notifies even when the new value equals the old one.
        V old = super.put(key, value);
        notifyChanged();
        return old;
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        // Entries go through super.put, so the observer fires once for the whole batch rather than
        // once per entry; an empty map still notifies.
        for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
            super.put(entry.getKey(), entry.getValue());
        }
        notifyChanged();
    }

    @Override
    public V remove(Object key) {
        V old = super.remove(key);
        // Removing an absent key changes nothing and sends no notification.
        if (old != null) {
            notifyChanged();
        }
        return old;
    }

    @Override
    public void clear() {
        super.clear();
        notifyChanged();
    }

    private void notifyChanged() {
        if (mObserver != null) {
            mObserver.onChanged();
        }
    }
}
