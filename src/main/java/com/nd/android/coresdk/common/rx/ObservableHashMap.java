package com.nd.android.coresdk.common.rx;

import android.database.DataSetObserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 内容变化时通知观察者的 Map
 */
public class ObservableHashMap<K, V> {
    private final Map<K, V> mMap = new LinkedHashMap<K, V>();
    private final DataSetObserver mObserver;

    public ObservableHashMap(DataSetObserver observer) {
        mObserver = observer;
    }

    public synchronized V get(K key) {
        return mMap.get(key);
    }

    public V put(K key, V value) {
        V old;
        synchronized (this) {
            old = mMap.put(key, value);
        }
        notifyChanged();
        return old;
    }

    public void putAll(Map<K, V> map) {
        synchronized (this) {
            mMap.putAll(map);
        }
        notifyChanged();
    }

    public V remove(K key) {
        V old;
        synchronized (this) {
            old = mMap.remove(key);
        }
        if (old != null) {
            notifyChanged();
        }
        return old;
    }

    public void clear() {
        synchronized (this) {
            mMap.clear();
        }
        notifyChanged();
    }

    /**
     * @return 是否有这个值
     */
    public synchronized boolean contains(V value) {
        return mMap.containsValue(value);
    }

    /**
     * @return 值的拷贝
     */
    public synchronized List<V> values() {
        return new ArrayList<V>(mMap.values());
    }

    public synchronized boolean isEmpty() {
        return mMap.isEmpty();
    }

    public synchronized int size() {
        return mMap.size();
    }

    private void notifyChanged() {
        if (mObserver != null) {
            mObserver.onChanged();
        }
    }
}
