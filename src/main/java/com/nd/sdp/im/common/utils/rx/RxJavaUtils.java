/*
 * Three RxJava 1 helpers: one subscribes and discards the items, one tests whether a subscription
 * is still live, and one runs work on the io scheduler while delivering results on the Android
 * main thread.
 */
package com.nd.sdp.im.common.utils.rx;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * RxJava 工具
 */
public final class RxJavaUtils {

    private RxJavaUtils() {
    }

    /**
     * 订阅并忽略结果；出错只打印，不抛给调用方
     */
    public static <T> Subscription safeSubscribe(Observable<T> observable) {
        return observable.subscribe(new Subscriber<T>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Errors are printed and then dropped, so the caller never sees them once the
                // observable has terminated.
                e.printStackTrace();
            }

            @Override
            public void onNext(T t) {
            }
        });
    }

    public static boolean isSubscribed(Subscription subscription) {
        return subscription != null && !subscription.isUnsubscribed();
    }

    /**
     * 在 io 线程执行，在主线程回调
     */
    public static <T> Observable.Transformer<T, T> applyDefaultSchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // subscribeOn chooses where the upstream work starts, and observeOn chooses where
                // downstream callbacks run. Apply this transformer with compose().
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
