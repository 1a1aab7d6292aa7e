/*
 * RxJava 1 helpers that recreate spent CompositeSubscriptions, move work off the main thread, and
 * unsubscribe null-safely.
 */
package com.nd.module_cloudalbum.ui.util;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class RxUtil {
    private RxUtil() {

    }

    /**
     * 判断指定的CompositeSubscription为null或isUnsubscribed==true时，返回new CompositeSubscription
     *
     * @param compositeSubscription 要判断的CompositeSubscription
     */
    public static CompositeSubscription getNewCompositeSubIfUnsubscribed(
            CompositeSubscription compositeSubscription) {
        // An unsubscribed CompositeSubscription immediately unsubscribes anything added to it, so
        // a fresh one is returned; an active one is returned as is.
        if (compositeSubscription == null || compositeSubscription.isUnsubscribed()) {
            return new CompositeSubscription();
        }
        return compositeSubscription;
    }

    /**
     * 线程切换工具，在新线程中订阅，在主UI线程中观察
     */
    public static <T> Observable.Transformer<T, T> subscribeOnNewThreadAndObserveOnAndroidMainThread() {
        // Each subscription gets a new thread for upstream work, and results come back on the
        // Android main thread.
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 如果指定的Subscription不为空，调用它的unsubscribe()
     *
     * @param subscription 要取消订阅的Subscription
     */
    public static void unsubscribeIfNotNull(Subscription subscription) {
        // Null is accepted because callers such as saveImageToGalleryAsync may return null.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
