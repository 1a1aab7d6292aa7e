/*
 * Provider backed by an in-memory map. getString reads the map, and the single-key upDate writes
 * to it and then notifies that key's observers through the base class.
 */
package com.nd.smartcan.appfactory.dataProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 名字与过滤名在构造时给定的数据提供者；upDate 写入的值由 getString 读出并通知监听者。
 */
public class DefaultKvDataProviderBase extends KvDataProviderBase {

    private final String mProviderName;
    private final List<String> mFilter;
    private final Map<String, String> mValues = new HashMap<String, String>();

    public DefaultKvDataProviderBase(String providerName, List<String> filter) {
        mProviderName = providerName;
        // A null filter becomes an empty list. A given list is stored and returned as is, so later
        // changes to it change the filter.
        mFilter = filter == null ? new ArrayList<String>() : filter;
    }

    /**
     * @param values 初始的值
     */
    public DefaultKvDataProviderBase(String providerName, List<String> filter, Map<String, String> values) {
        this(providerName, filter);
        if (values != null) {
            mValues.putAll(values);
        }
    }

    @Override
    public String getProviderName() {
        return mProviderName;
    }

    @Override
    public List<String> getProviderFilter() {
        return mFilter;
    }

    @Override
    public String getString(String key) {
        synchronized (mValues) {
            return mValues.get(key);
        }
    }

    @Override
    public void upDate(String key, String value) {
        synchronized (mValues) {
            mValues.put(key, value);
        }
        // Observers are called after the map lock is released, so an observer that reads back
        // through getString sees the new value.
        notifyChange(key, value);
    }
}
