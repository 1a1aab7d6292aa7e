/*
 * Groups several gateway requests into one transaction, sends them together and routes each result
 * to optional per-request success and error callbacks. The constructor begins a TransactionManager
 * transaction, and each request call maps the id of the last entry in TransactionManager's request
 * list to its callbacks in mCallbackMap. asObservable and commit send the queued list through
 * MixGateway.requestGateway and mark each result finished in TransactionManager. On error, every
 * request is marked finished with the throwable. Only commit runs the success callbacks, because
 * it passes internal as true.
 */
package com.nd.sdp.android.mixgateway;

import android.support.v4.util.Pair;
import android.util.Log;

import com.nd.sdp.android.mixgateway.exeception.GatewayException;
import com.nd.sdp.android.mixgateway.exeception.InternalException;
import com.nd.sdp.android.mixgateway.gateway.RequestX;
import com.nd.sdp.android.mixgateway.gateway.ResponseX;
import com.nd.sdp.android.mixgateway.transaction.TransactionManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * 网关请求事务管理逻辑
 *
 */
public class Transaction {

    /**
     * The transaction is begun on construction, so request calls always follow a begin.
     */
    Transaction() {
        TransactionManager.begin();
    }

    public Transaction request(Object object) {
        return request(object, null, null);
    }

    public Transaction request(Object object, Callback1<ResponseX> success) {
        return request(object, success, null);
    }

    /**
     * 添加一个事务
     *
     * @param object  参数
     * @param success 成功就回调
     * @param error   失败就回调
     */
    @SuppressWarnings("unchecked")
    public Transaction request(Object object, Callback1<ResponseX> success, Callback1<Throwable> error) {
        // Subscribing runs the passed Observable, but both handlers are empty, so its own
        // emissions and errors are ignored here.
        if (object instanceof Observable<?>) {
            ((Observable<Pair<String, ResponseX>>) object).subscribe(responseXPair -> {
                        // 事务提交后收到本请求的结果，internal为true时再实际执行回调
                    },
                    throwable -> {
                        // 事务提交失败
                    });
        }
        // The callbacks are tied to whichever request is last in TransactionManager's list at this
        // point.
        String reqId = TransactionManager.getRequests().getLast().first;
        // With no callbacks nothing is stored, so handleCallback and the error path skip this id.
        if (success != null || error != null) {
            mCallbackMap.put(reqId, new Pair<>(success, error));
        }
        return this;
    }

    /**
     * Maps request id to a pair of success and error callbacks, and either side may be null.
     */
    Map<String, Pair<Callback1<ResponseX>, Callback1<Throwable>>> mCallbackMap = new HashMap<>();

    /**
     * 一次提交
     *
     * @return 返回修改后的Observable
     */
    public Observable<Pair<String, ResponseX>> asObservable() {
        return asObservable(false);
    }

    /**
     * 合并提交当前收集的所有事务请求
     *
     * @param internal 为true时执行各请求的回调
     */
    private Observable<Pair<String, ResponseX>> asObservable(final boolean internal) {
        // The request list is read once, when the Observable is built, not on each subscription.
        final List<Pair<String, RequestX>> requests = TransactionManager.getRequests();
        return Observable.create(new Observable.OnSubscribe<Pair<String, ResponseX>>() {
            @Override
            public void call(Subscriber<? super Pair<String, ResponseX>> subscriber) {
                MixGateway.instance().requestGateway(requests)
		                .subscribe(
				                responsePair -> {
					                try {
						                // Each response is marked finished before its callbacks
						                // run and before it is emitted downstream.
						                TransactionManager.finish(responsePair.first, responsePair.second, null);
						                // handleCallback throws for failed responses other than
						                // InternalException, which ends the stream through
						                // onError.
						                handleCallback(responsePair, internal);
						                subscriber.onNext(responsePair);
					                } catch (GatewayException e) {
						                subscriber.onError(e);
					                }
				                },
				                subscriber::onError,
				                subscriber::onCompleted
                        );
            }
        }).doOnError(throwable -> {
            // Every request in the transaction is marked finished with the throwable, including
            // those that had already received a response.
            for (Pair<String, RequestX> request : requests) {
                TransactionManager.finish(request.first, null, throwable);
            }
            // handle internal exception
            if (throwable instanceof GatewayException) {
                // Only GatewayException failures reach the error callbacks, and every registered
                // error callback receives the same throwable, not just the failing request's.
                Observable.from(mCallbackMap.keySet())
                        .map(mCallbackMap::get)
                        .filter(pair -> pair != null && pair.second != null)
                        .map(pair -> pair.second)
		                .subscribe(call -> call.call(throwable));
            } else {
                // ignore other Exception when no gateway exception occurs
                Log.w("Transaction", "ignore gateway exception: " + throwable.getMessage());
            }
        });
    }


    /**
     * 回调
     *
     * @param <T> 回调参数
     */
    public interface Callback1<T> {
        void call(T object);
    }

    public interface Callback0 {
        void call();
    }

    /**
     * 事务结束提交
     */
    public void commit() {
        commit(() -> Log.d("MixGateway", "request complete"));
    }

    /**
     * 事务结束提交
     *
     * @param complete 所有事务处理完成时的回调
     */
    public void commit(Callback0 complete) {
        // Errors end up only in a debug log, after doOnError has already marked the requests
        // finished and notified the error callbacks; the complete callback runs only when the
        // stream completes without error.
        asObservable(true)
		        .doOnCompleted(complete::call)
                .subscribe(
		        responsePair -> {
		        },
                throwable -> Log.d("MixGateway", "ignore gateway exception: " + throwable.getMessage())
                );
    }

    /**
     * 处理回调
     * <p/>
     * 回调到事务内部。task.second是单次请求结果，task.first是请求的事务id
     *
     * @param task     单个请求结果
     * @param checkable 是否需要校验
     * @throws GatewayException 异常
     */
    final void handleCallback(Pair<String, ResponseX> task, boolean checkable) throws GatewayException {
        // When checkable is false, as on the public asObservable path, nothing is checked and no
        // callback runs.
        if (checkable) {
            // 内部异常交给失败回调，其他网关异常向上抛出
            ResponseX response = task.second;
            try {
                // checkAndHandleError either returns true or throws, so the success callback runs
                // only for 2xx responses.
                if (new RequestCallbackEntity(response).checkAndHandleError()) {
                    if (mCallbackMap.containsKey(task.first) && mCallbackMap.get(task.first).first != null) {
                        mCallbackMap.get(task.first).first.call(response);
                    }
                }
            } catch (InternalException e) {
                // An InternalException goes to this request's error callback and the stream
                // continues, while any other GatewayException propagates to the caller.
                if (mCallbackMap.containsKey(task.first) && mCallbackMap.get(task.first).second != null) {
                    mCallbackMap.get(task.first).second.call(e);
                }
            }
        }
    }

}
