/*
 * Like the inner getter, except the provider codes come from the default-provider extra. The
 * portal is built synchronously with no network call, and a missing list becomes empty.
 */
package com.nd.sdp.android.common.search_widget.provider;

import android.os.Bundle;

import com.nd.sdp.android.common.search_widget.sdk.model.SearchPortal;

import rx.Observable;

/**
 * 按搜索配置代号打开的搜索配置：来源为登记在该代号下的默认来源（PARAM_DEFAULT_PROVIDER_CODES）。
 * 本应用的配置中没有搜索配置服务，配置不从网络取得。
 */
public class ServerSearchPortalGetter implements ISearchPortalGetter {

    @Override
    public Observable<SearchPortal> getSearchPortal(Bundle extras) {
        return Observable.just(new SearchPortal(extras.getString("PARAM_SEARCH_PORTAL_CODE"),
                extras.getStringArrayList("PARAM_DEFAULT_PROVIDER_CODES")));
    }
}
