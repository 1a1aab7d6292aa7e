package com.nd.android.coresdk.common;

import java.util.HashMap;
import java.util.Map;

/**
 * 按键登记的工厂
 */
public abstract class AbstractFactory<K, V> {
    protected final Map<K, V> mMap = new HashMap<K, V>();

    public void register(K key, V value) {
        mMap.put(key, value);
    }

    public V get(K key) {
        return mMap.get(key);
    }
}
