/*
 * Registry of key-value data providers kept in a single list, newest first; every method is
 * synchronized on the instance.
 */
package com.nd.smartcan.appfactory.dataProvider;

import com.nd.smartcan.appfactory.dataProvider.outInterface.IDataCenter;
import com.nd.smartcan.appfactory.dataProvider.outInterface.IKvDataProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据中心：登记的提供者按名字或过滤名查找，后登记的同名提供者优先。
 */
public class DataCenter implements IDataCenter {

    /**
     * The front of the list holds the most recently added provider, and lookups scan from the
     * front.
     */
    private final List<IKvDataProvider> mProviders = new ArrayList<IKvDataProvider>();

    @Override
    public synchronized void addKvDataProvider(IKvDataProvider provider) {
        if (provider != null) {
            // Removing first keeps each provider in the list once (by equals) and moves a re-added
            // one to the front.
            mProviders.remove(provider);
            mProviders.add(0, provider);
        }
    }

    @Override
    public synchronized IKvDataProvider getKvProvider(String name) {
        // A name match anywhere in the list beats any filter match, because the filter pass runs
        // only after every provider's name has been checked.
        for (IKvDataProvider provider : mProviders) {
            if (name != null && name.equals(provider.getProviderName())) {
                return provider;
            }
        }
        for (IKvDataProvider provider : mProviders) {
            List<String> filter = provider.getProviderFilter();
            if (filter != null && filter.contains(name)) {
                return provider;
            }
        }
        return null;
    }

    @Override
    public synchronized void removeKvDataProvider(IKvDataProvider provider) {
        mProviders.remove(provider);
    }
}
