/*
 * Turns a view's clicks into an RxJava Observable that emits the clicked view.
 */
package com.nd.android.sdp.common.photopicker.utils;

import android.view.View;

import rx.Observable;
import rx.Subscriber;

public final class RxUtils {

    private RxUtils() {
    }

    /**
     * @return 视图的点击：订阅时设置点击监听（替换原有监听），每次点击发出该视图
     */
    public static Observable<View> getClickObservable(final View view) {
        // Each subscription sets a new click listener and replaces any earlier one, so only the
        // latest subscriber receives clicks. The stream never completes.
        return Observable.create(new Observable.OnSubscribe<View>() {
            @Override
            public void call(final Subscriber<? super View> subscriber) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // After unsubscribing, the listener stays on the view but emits nothing
                        // more.
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(v);
                        }
                    }
                });
            }
        });
    }
}
