/*
 * Holds a view between attach and detach plus one RxJava subscription; detach unsubscribes and
 * clears both, so mView is null afterwards.
 */
package com.nd.setting.base;

import rx.Subscription;

/**
 * 持有一个页面与其当前请求；detach 时取消请求并放开页面。
 */
public class BasePresenter<V> {

    protected V mView;
    protected Subscription mSubscription;

    public void attach(V view) {
        mView = view;
    }

    public void detach() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
        mView = null;
    }
}
