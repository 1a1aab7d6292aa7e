/*
 * Supplies an RxJava transformer, meant for compose, that subscribes on the io scheduler and
 * delivers results on the Android main thread.
 */
package com.nd.sdp.android.common.search_widget.util;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class SchedulerTransformer {

    private SchedulerTransformer() {
    }

    /**
     * @return 在 io 线程执行、在主线程回调
     */
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        // Each call builds a new transformer, so its type parameter matches the caller's
        // Observable.
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
