/*
 * Batches requests into transactions through static state. begin swaps in a fresh list.
 * Subscribing to the Observable from request appends an id-request pair to the current list and
 * parks the subscriber under that id. finish later takes the subscriber out by id and delivers the
 * result or the error. Creating the Observable alone enqueues nothing; each subscription enqueues
 * once.
 */
package com.nd.sdp.android.mixgateway.transaction;

import android.support.v4.util.Pair;

import com.nd.sdp.android.mixgateway.gateway.RequestX;
import com.nd.sdp.android.mixgateway.gateway.ResponseX;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import rx.Observable;
import rx.Subscriber;

/**
 * 收集一个事务中的请求：begin 开始新事务，订阅 request 给出的 Observable 时把请求加入当前事务。
 */
public final class TransactionManager {

    /**
     * Ids are unique for the process and are not reset by begin, so t1, t2, t3 run on across
     * transactions.
     */
    private static final AtomicLong sIds = new AtomicLong();
    private static LinkedList<Pair<String, RequestX>> sRequests = new LinkedList<>();
    private static final Map<String, Subscriber<? super Pair<String, ResponseX>>> sSubscribers = new HashMap<>();

    private TransactionManager() {
    }

    public static synchronized void begin() {
        // A new list replaces the old one, so a list already taken through getRequests keeps only
        // the earlier requests. Parked subscribers stay in sSubscribers until finished.
        sRequests = new LinkedList<>();
    }

    /**
     * @return 当前事务的请求（事务id，请求）
     */
    public static synchronized LinkedList<Pair<String, RequestX>> getRequests() {
        // Returns the live list, not a copy, so later additions to the same transaction still show
        // up in it.
        return sRequests;
    }

    /**
     * @return 订阅时把请求加入当前事务的 Observable；结果在事务提交时回调
     */
    public static Observable<Pair<String, ResponseX>> request(final RequestX request) {
        return Observable.create(new Observable.OnSubscribe<Pair<String, ResponseX>>() {
            @Override
            public void call(Subscriber<? super Pair<String, ResponseX>> subscriber) {
                synchronized (TransactionManager.class) {
                    // Id, list entry and subscriber are set under the class lock that begin and
                    // getRequests also take, so each request lands whole in one transaction.
                    String id = "t" + sIds.incrementAndGet();
                    getRequests().add(new Pair<>(id, request));
                    sSubscribers.put(id, subscriber);
                }
            }
        });
    }

    /**
     * 事务提交后把请求的结果（或失败）交给订阅了该请求的 subscriber
     */
    public static void finish(String id, ResponseX response, Throwable error) {
        Subscriber<? super Pair<String, ResponseX>> subscriber;
        synchronized (TransactionManager.class) {
            // The subscriber is removed under the lock and called outside it. A second finish for
            // the same id, or an unknown id, does nothing.
            subscriber = sSubscribers.remove(id);
        }
        if (subscriber == null) {
            return;
        }
        if (error != null) {
            subscriber.onError(error);
        } else {
            // Exactly one item, then completion, so each subscriber sees a single result.
            subscriber.onNext(new Pair<>(id, response));
            subscriber.onCompleted();
        }
    }
}
