/*
 * Error callback for a submitted search: it logs a warning with the throwable under
 * SearchActivity's simple name and throws nothing, so the search itself continues.
 */
package com.nd.sdp.android.common.search_widget;

import android.util.Log;

import rx.functions.Action1;

/**
 * 记录搜索历史失败只写日志，不影响搜索本身
 */
class SearchSubmitErrorAction implements Action1<Throwable> {

    final SearchActivity activity;

    SearchSubmitErrorAction(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable throwable) {
        Log.w(SearchActivity.class.getSimpleName(), "submit search failed.", throwable);
    }
}
