/*
 * Static helper that registers one LivePublishActionMenuKvDataProvider, built from the given
 * context and component ID, with the app factory's data center. Each call adds a new instance.
 */
package com.nd.sdp.livepush.core.base.model.provider;

import android.content.Context;

import com.nd.sdp.livepush.core.base.model.provider.imp.LivePublishActionMenuKvDataProvider;
import com.nd.smartcan.appfactory.AppFactory;

/**
 * 向应用工厂的数据中心登记本组件的数据提供者
 */
public final class KvDataProviderManager {

    private KvDataProviderManager() {
    }

    public static void register(Context context, String componentId) {
        AppFactory.instance().getDataCenter().addKvDataProvider(
                new LivePublishActionMenuKvDataProvider(context, componentId));
    }
}
