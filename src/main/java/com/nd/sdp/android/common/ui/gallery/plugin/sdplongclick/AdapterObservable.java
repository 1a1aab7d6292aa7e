/*
 * Turns a RecyclerView adapter's first non-empty state into a one-shot RxJava signal. It emits at
 * once when items already exist. Otherwise it watches data change notifications until one leaves
 * items behind.
 */
package com.nd.sdp.android.common.ui.gallery.plugin.sdplongclick;

import android.support.v7.widget.RecyclerView;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

/**
 * Observes a RecyclerView adapter.
 */
final class AdapterObservable {

    private AdapterObservable() {
    }

    /**
     * @return true once, as soon as the adapter holds an item, then completes
     */
    static Observable<Boolean> onceHasData(final RecyclerView.Adapter adapter) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                // On this fast path no observer is registered, so there is nothing to unregister
                // later.
                if (adapter.getItemCount() > 0) {
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                    return;
                }
                final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onItemRangeInserted(int positionStart, int itemCount) {
                        // Insertions go through the same check. Range notifications that are not
                        // overridden here, such as removals and moves, are ignored.
                        onChanged();
                    }

                    @Override
                    public void onChanged() {
                        // The unsubscribed check keeps a late notification from emitting after the
                        // subscriber has completed or unsubscribed.
                        if (adapter.getItemCount() > 0 && !subscriber.isUnsubscribed()) {
                            subscriber.onNext(true);
                            subscriber.onCompleted();
                        }
                    }
                };
                adapter.registerAdapterDataObserver(observer);
                // Tying the unregister step to the subscription removes the observer on completion
                // or unsubscribe, so the adapter stops holding the subscriber.
                subscriber.add(Subscriptions.create(new Action0() {
                    @Override
                    public void call() {
                        adapter.unregisterAdapterDataObserver(observer);
                    }
                }));
            }
        });
    }
}
