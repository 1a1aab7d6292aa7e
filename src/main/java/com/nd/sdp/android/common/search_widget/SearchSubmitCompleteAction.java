/*
 * Completion callback for a submitted search; its body is empty, so finishing has no visible
 * effect.
 */
package com.nd.sdp.android.common.search_widget;

import rx.functions.Action0;

/**
 * 提交搜索结束
 */
class SearchSubmitCompleteAction implements Action0 {

    final SearchActivity activity;

    SearchSubmitCompleteAction(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {
    }
}
