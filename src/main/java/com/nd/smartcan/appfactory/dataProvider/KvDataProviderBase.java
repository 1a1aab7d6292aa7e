/*
 * Abstract provider that owns the per-key observer lists and supplies defaults: getString returns
 * null, the typed getters parse whatever getString yields, and both upDate forms do nothing.
 * Subclasses override getString and upDate and then call notifyChange, which snapshots a key's
 * observers and calls each one with this provider. onDestroy drops all observers and unregisters
 * the provider from the AppFactory data center.
 */
package com.nd.smartcan.appfactory.dataProvider;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.dataProvider.outInterface.IKvDataObserver;
import com.nd.smartcan.appfactory.dataProvider.outInterface.IKvDataProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 数据提供者基类：管理各 key 的监听者，子类取得数据后调用 notifyChange 通知。
 */
public abstract class KvDataProviderBase implements IKvDataProvider {

    /**
     * Maps each key to its observers and is guarded by its own monitor. A key's list is created on
     * the first add and kept even after it empties.
     */
    private final Map<String, List<IKvDataObserver>> mObservers = new HashMap<String, List<IKvDataObserver>>();

    @Override
    public List<String> getProviderFilter() {
        return new ArrayList<String>();
    }

    @Override
    public String getString(String key) {
        return null;
    }

    @Override
    public Integer getInt(String key) throws NumberFormatException {
        // Null stays null; otherwise the text must parse. "42" gives 42, while "4.2" throws
        // NumberFormatException here but parses in getFloat.
        String value = getString(key);
        return value == null ? null : Integer.valueOf(value);
    }

    @Override
    public Long getLong(String key) throws NumberFormatException {
        String value = getString(key);
        return value == null ? null : Long.valueOf(value);
    }

    @Override
    public Float getFloat(String key) throws NumberFormatException {
        String value = getString(key);
        return value == null ? null : Float.valueOf(value);
    }

    @Override
    public void upDate(Map<String, String> paramMap) {
    }

    @Override
    public void upDate(String key, String value) {
    }

    @Override
    public void addObserver(String key, IKvDataObserver observer) {
        synchronized (mObservers) {
            List<IKvDataObserver> list = mObservers.get(key);
            if (list == null) {
                list = new ArrayList<IKvDataObserver>();
                mObservers.put(key, list);
            }
            // The same observer is added at most once per key, though it may watch several keys.
            if (!list.contains(observer)) {
                list.add(observer);
            }
        }
    }

    @Override
    public void removeObserver(String key, IKvDataObserver observer) {
        synchronized (mObservers) {
            List<IKvDataObserver> list = mObservers.get(key);
            if (list != null) {
                list.remove(observer);
            }
        }
    }

    @Override
    public void removeObserver(IKvDataObserver observer) {
        synchronized (mObservers) {
            for (List<IKvDataObserver> list : mObservers.values()) {
                list.remove(observer);
            }
        }
    }

    /**
     * 通知 key 的所有监听者。
     */
    protected void notifyChange(String key, String value) {
        List<IKvDataObserver> list;
        synchronized (mObservers) {
            List<IKvDataObserver> current = mObservers.get(key);
            if (current == null) {
                return;
            }
            // The copy lets observers add or remove themselves during the callback without a
            // ConcurrentModificationException, and the callbacks run without holding the lock.
            list = new ArrayList<IKvDataObserver>(current);
        }
        for (IKvDataObserver observer : list) {
            observer.onChange(this, key, value);
        }
    }

    /**
     * 释放：去掉所有监听者，并从数据中心移除。
     */
    public void onDestroy() {
        synchronized (mObservers) {
            mObservers.clear();
        }
        AppFactory.instance().getDataCenter().removeKvDataProvider(this);
    }
}
