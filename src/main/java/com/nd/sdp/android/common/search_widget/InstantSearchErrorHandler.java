/*
 * Error callback for the query-change subscription that switches result fragments; it only logs
 * the throwable as a warning. After it runs, that subscription has ended, so later query changes
 * no longer switch fragments.
 */
package com.nd.sdp.android.common.search_widget;

import android.util.Log;

import com.nd.sdp.imapp.fix.Hack;

import rx.functions.Action1;

class InstantSearchErrorHandler implements Action1<Throwable> {

    final SearchActivity activity;

    InstantSearchErrorHandler(SearchActivity activity) {
        this.activity = activity;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public void logError(Throwable throwable) {
        Log.w(SearchActivity.class.getSimpleName(), "get instant search string failed.", throwable);
    }

    @Override
    public void call(Throwable throwable) {
        logError(throwable);
    }
}
