/*
 * Base data provider that stores a context and a component ID. The provider name joins the ID and
 * the subclass's simple name with no separator, so ID "cmp" with simple name "Menu" gives
 * "cmpMenu".
 */
package com.nd.sdp.livepush.core.base.model.provider.imp;

import android.content.Context;

import com.nd.smartcan.appfactory.dataProvider.KvDataProviderBase;

/**
 * 直播组件的数据提供者：名称为组件ID加上 getProviderSimpleName()
 */
public abstract class VideoPushKvDataProvider extends KvDataProviderBase {

    protected final Context context;
    private final String cmpId;

    public VideoPushKvDataProvider(Context context, String key) {
        this.context = context;
        this.cmpId = key;
    }

    public abstract String getProviderSimpleName();

    @Override
    public String getProviderName() {
        return cmpId + getProviderSimpleName();
    }

    public String getCmpId() {
        return cmpId;
    }
}
