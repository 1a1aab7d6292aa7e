/*
 * Per-key change callback; KvDataProviderBase.notifyChange calls onChange with itself, the key and
 * the new value.
 */
package com.nd.smartcan.appfactory.dataProvider.outInterface;

import com.nd.smartcan.appfactory.dataProvider.KvDataProviderBase;

/**
 * 数据提供者的变化监听：某个 key 的值变化（或异步取得）时回调。
 */
public interface IKvDataObserver {

    void onChange(KvDataProviderBase provider, String key, String value);
}
