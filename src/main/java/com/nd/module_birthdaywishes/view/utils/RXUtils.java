/*
 * Holds one Rx transformer that moves subscription work onto the io scheduler and delivers results
 * on the Android main thread.
 */
package com.nd.module_birthdaywishes.view.utils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Rx 线程切换：后台执行，主线程回调。
 */
public final class RXUtils {

    private RXUtils() {
    }

    /**
     * Apply with compose(); each call builds a new transformer typed to that stream.
     */
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
