package com.nd.smartcan.appfactory.dataProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 名字与过滤名在构造时给定的数据提供者。
 */
public abstract class DefaultKvDataProviderBase extends KvDataProviderBase {

    private final String mProviderName;
    private final List<String> mFilter;

    public DefaultKvDataProviderBase(String providerName, List<String> filter) {
        mProviderName = providerName;
        mFilter = filter == null ? new ArrayList<String>() : filter;
    }

    @Override
    public String getProviderName() {
        return mProviderName;
    }

    @Override
    public List<String> getProviderFilter() {
        return mFilter;
    }
}
