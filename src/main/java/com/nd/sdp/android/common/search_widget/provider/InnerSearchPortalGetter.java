/*
 * Builds the portal at once from launch extras, using the portal code and the caller-supplied list
 * of provider codes, emitted once; a missing list becomes empty.
 */
package com.nd.sdp.android.common.search_widget.provider;

import android.os.Bundle;

import com.nd.sdp.android.common.search_widget.sdk.model.SearchPortal;

import rx.Observable;

/**
 * 调用方直接给出搜索来源时的搜索配置（PARAM_PASSED_PROVIDER_CODES），没有提示语与默认关键词
 */
public class InnerSearchPortalGetter implements ISearchPortalGetter {

    @Override
    public Observable<SearchPortal> getSearchPortal(Bundle extras) {
        return Observable.just(new SearchPortal(extras.getString("PARAM_SEARCH_PORTAL_CODE"),
                extras.getStringArrayList("PARAM_PASSED_PROVIDER_CODES")));
    }
}
