/*
 * Holds a view between attach and detach and collects Rx subscriptions so that detach can cancel
 * them.
 */
package com.nd.android.weiboui.activity.base;

import rx.subscriptions.CompositeSubscription;

/**
 * 界面的业务部分：持有界面，detach 时取消还在进行的请求。
 */
public abstract class BasePresenter<V> {

    protected CompositeSubscription subscriptions = new CompositeSubscription();
    private V mView;

    public void attach(V view) {
        mView = view;
    }

    public void detach() {
        mView = null;
        subscriptions.unsubscribe();
        // A fresh composite is needed because an unsubscribed CompositeSubscription unsubscribes
        // anything added to it later.
        subscriptions = new CompositeSubscription();
    }

    /**
     * @return 界面，已 detach 时为 null
     */
    public V getView() {
        return mView;
    }
}
