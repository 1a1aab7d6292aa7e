/*
 * Error callback for the portal load started in SearchActivity.onCreate. It prints the stack trace
 * and does nothing else, so searchPortal stays unset.
 */
package com.nd.sdp.android.common.search_widget;

import com.nd.sdp.imapp.fix.Hack;

import rx.functions.Action1;

class PortalLoadErrorHandler implements Action1<Throwable> {
    final SearchActivity activity;
    PortalLoadErrorHandler(SearchActivity activity) {
        this.activity = activity;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public void onPortalError(Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public void call(Throwable throwable) {
        onPortalError(throwable);
    }
}
