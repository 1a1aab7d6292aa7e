/*
 * Success callback for a submitted search: it receives the SearchRequest emitted after the history
 * is stored and writes a debug line with its keyword.
 */
package com.nd.sdp.android.common.search_widget;

import android.util.Log;

import com.nd.sdp.android.common.search_widget.sdk.model.SearchRequest;

import rx.functions.Action1;

/**
 * 提交的搜索已记入搜索历史
 */
class SearchSubmitNextAction implements Action1<SearchRequest> {

    final SearchActivity activity;

    SearchSubmitNextAction(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(SearchRequest request) {
        Log.d(SearchActivity.class.getSimpleName(), "search submitted: " + request.getKeyword());
    }
}
