/*
 * Base class that runs a subclass's blocking request on an RxJava io thread. It skips a request
 * equal to one already in flight and, when caching is enabled, queues requests made while offline.
 * doRequest either starts the request, tracking it in inFlight and the subscription map, or queues
 * it in unsentRequests and watches the IM connection status to replay the queue. SimpleSubscriber
 * hands each response to doOnNext and untracks the request when it ends. clear drops all tracking
 * and unsubscribes everything in the composite.
 */
package com.nd.android.coresdk.common;

import android.support.annotation.NonNull;
import android.util.Log;

import com.nd.android.coresdk.common.singleInstanceInterface.Clearable;
import com.nd.android.coresdk.message.MessageDispatcher;
import com.nd.sdp.im.common.utils.network.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListSet;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public abstract class SimpleRequester<REQUEST_DATA, RESPONSE_DATA> implements Clearable{
    protected final String TAG = this.getClass().getSimpleName();
    /**
     * Skip-list sets are sorted, so REQUEST_DATA must be Comparable, and duplicates are found by
     * compareTo, not equals.
     */
    private final ConcurrentSkipListSet<REQUEST_DATA> inFlight = new ConcurrentSkipListSet<>();
    private final ConcurrentSkipListSet<REQUEST_DATA> unsentRequests = new ConcurrentSkipListSet<>();
    //是否需要缓存未发出去的消息
    protected boolean mIsNeedCacheUnSendRequest = false;
    /**
     * Maps each subscriber to its subscription so that, when the subscriber finishes, exactly that
     * subscription is removed from the composite.
     */
    private final Map<Subscriber, Subscription> subscriptions = new HashMap<>();
    private final CompositeSubscription compositeSubscription = new CompositeSubscription();

    protected abstract RESPONSE_DATA request(REQUEST_DATA data);

    public void doRequest(REQUEST_DATA data) {
        // A null request is ignored. A request equal to one in flight is dropped, not queued.
        if (data == null || inFlight.contains(data)) {
            //null or request already in flight
            return;
        }
        //判断网络是否可用
        if(!NetworkUtils.isNetworkAvaiable(IMSDKGlobalVariable.getContext())) {
            //网络不可用，请求加入缓存，然后监听连接状态去发送未发送的请求
            if(!mIsNeedCacheUnSendRequest || unsentRequests.contains(data))
                return;

            // Reached only with caching on and the data not queued yet. With caching off, an
            // offline request is dropped silently.
            unsentRequests.add(data);

            // Each queued request adds its own status subscription, which stays in the composite
            // until clear. Statuses 3 and 1 replay the whole queue, so later subscriptions that
            // fire find it empty.
            Subscription statusSubscription = MessageDispatcher.instance.getIMConnectionStatus()
                    .asObservable().subscribeOn(Schedulers.io())
                    .subscribe(new Action1<Integer>() {
                @Override
                public void call(Integer status) {
                    if(status == 3 || status == 1){
                        //发送所有未发送的请求
                        resendUnsentRequests();
                    }
                }
            });
            compositeSubscription.add(statusSubscription);
        }
        else {
            SimpleSubscriber subscriber = new SimpleSubscriber(data);
            // Marked at once, so a second request for the same data made before the io thread
            // starts this one is dropped too.
            inFlight.add(data);
            // Both the request and doOnNext run on io threads, never on the caller's thread.
            Subscription requestSubscription = createRequestObservable(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(subscriber);
            subscriptions.put(subscriber, requestSubscription);
            compositeSubscription.add(requestSubscription);
        }
    }

    /**
     * Remembers its request so that inFlight can be cleared whether the request completes or
     * fails.
     */
    private class SimpleSubscriber extends Subscriber<RESPONSE_DATA> {
        private REQUEST_DATA request;

        SimpleSubscriber(REQUEST_DATA request) {
            this.request = request;
        }

        @Override
        public void onCompleted() {
            removeSubscription(this);
            inFlight.remove(request);
        }

        @Override
        public void onError(Throwable e) {
            // On failure doOnNext is not called and the request is not retried. It is only
            // untracked, so it can be requested again.
            e.printStackTrace();
            removeSubscription(this);
            inFlight.remove(request);
        }

        @Override
        public void onNext(RESPONSE_DATA responseData) {
            //hook doOnNext function
            Log.d(TAG, "do on next:" + responseData);
            // Runs on an io thread because of observeOn.
            doOnNext(responseData);
        }
    }

    protected abstract void doOnNext(RESPONSE_DATA responseData);

    @NonNull
    private Observable<RESPONSE_DATA> createRequestObservable(final REQUEST_DATA data) {
        return Observable.create(new Observable.OnSubscribe<RESPONSE_DATA>() {
            @Override
            public void call(Subscriber<? super RESPONSE_DATA> subscriber) {
                // Adding again is a no-op if present. The data is removed right after request
                // returns and before onNext, so the same data can be requested again while
                // doOnNext runs.
                inFlight.add(data);
                Log.d(TAG, "start request:" + data);
                RESPONSE_DATA response = request(data);
                inFlight.remove(data);
                subscriber.onNext(response);
                subscriber.onCompleted();
            }
        });
    }

    private void resendUnsentRequests() {
        // Cheap exit without the lock.
        if(unsentRequests.isEmpty())
            return;
        // Replayed through doRequest, so requests are queued again if the network is still down,
        // and ones equal to an in-flight request are dropped.
        List<REQUEST_DATA> requests = new ArrayList<>();
        // Snapshot and clear under the instance lock, so concurrent status callbacks don't both
        // replay the same requests.
        synchronized (this) {
            requests.addAll(unsentRequests);
            unsentRequests.clear();
        }
        //发送没有发送出去的请求
        for(REQUEST_DATA request : requests)
            doRequest(request);
    }

    /**
     * 清除
     */
    @Override
    public void clear() {
        Log.d(TAG, "clear");
        inFlight.clear();
        unsentRequests.clear();
        subscriptions.clear();
        // CompositeSubscription.clear unsubscribes everything, including the status listeners, and
        // still accepts new subscriptions afterwards.
        compositeSubscription.clear();
    }

    private void removeSubscription(Subscriber subscriber){
        Log.d(TAG, "removeSubscription");
        Subscription subscription = subscriptions.get(subscriber);
        // No entry is found after clear has emptied the map, so this is a no-op then.
        if(subscription == null){
            return;
        }
        subscriptions.remove(subscriber);
        // In RxJava 1, removing from a CompositeSubscription also unsubscribes the removed
        // subscription.
        compositeSubscription.remove(subscription);
    }
}
