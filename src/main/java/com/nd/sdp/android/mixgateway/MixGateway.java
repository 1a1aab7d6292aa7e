/*
 * Batches HTTP requests through one gateway endpoint. request() puts a Pending item on a queue and
 * blocks on its latch. The dispatcher thread takes the first item, gathers more for up to period
 * milliseconds or until maxSize, and hands the group to a thread pool. sendPending POSTs the group
 * through send and matches replies to waiters by alias. Every outcome, a reply or an error, ends
 * by counting down the latch. requestGateway skips the queue and sends lists in chunks as an
 * Observable. init must be followed by start, or request throws.
 */
package com.nd.sdp.android.mixgateway;

import android.content.Context;
import android.support.v4.util.Pair;
import android.util.Log;

import com.fasterxml.jackson.core.type.TypeReference;
import com.nd.sdp.android.mixgateway.exeception.ExceptionsUtils;
import com.nd.sdp.android.mixgateway.exeception.GatewayException;
import com.nd.sdp.android.mixgateway.exeception.Status;
import com.nd.sdp.android.mixgateway.gateway.ErrorX;
import com.nd.sdp.android.mixgateway.gateway.RequestX;
import com.nd.sdp.android.mixgateway.gateway.ResponseX;
import com.nd.sdp.android.mixgateway.statistics.StatisticsEventCenter;
import com.nd.sdp.android.mixgateway.utils.DebugUtils;
import com.nd.sdp.android.mixgateway.utils.ObjectMapperUtils;
import com.nd.smartcan.appfactory.utils.ServerHostUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 聚合网关：把一段时间（period）内发出的请求合并为一次网关请求（最多 maxSize 个），
 * POST 到 {host}/v0.1/mix，网关转发每个请求并按别名返回各自的结果。
 */
public class MixGateway {

    private static final String TAG = "MixGateway";
    private static final String PATH = "/v0.1/mix";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Replaced by init and created lazily by instance(); both are synchronized on the class.
     */
    private static MixGateway sInstance;

    private final Context mContext;
    private final Config mConfig;
    private final OkHttpClient mClient = new OkHttpClient();
    /**
     * Shared between caller threads that add items and the dispatcher that takes them.
     */
    private final LinkedBlockingQueue<Pending> mQueue = new LinkedBlockingQueue<>();
    private final ExecutorService mSender = Executors.newCachedThreadPool();
    /**
     * Volatile because request() and isRunning() read it without the lock.
     */
    private volatile boolean mRunning;
    /**
     * Only start and stop touch this field, and both hold the instance lock.
     */
    private Thread mDispatcher;

    /**
     * 等待合并发送的一个请求
     */
    private static class Pending {
        final String alias;
        final RequestX request;
        final CountDownLatch done = new CountDownLatch(1);
        /**
         * Written by a sender thread before the latch counts down; the await in request() makes
         * those writes visible to the caller.
         */
        ResponseX response;
        GatewayException error;

        Pending(String alias, RequestX request) {
            this.alias = alias;
            this.request = request;
        }
    }

    private MixGateway(Context context, Config config) {
        mContext = context;
        mConfig = config;
    }

    /**
     * 初始化；调试配置文件（见 {@link DebugUtils}）中的项优先于 config。
     */
    public static synchronized void init(Context context, Config config) {
        // Rebuilds the given config so that debug values can override single entries: enabled only
        // when not UNDEFINED, host only when non-null, period and maxSize only when positive.
        Config.Builder builder = new Config.Builder()
                .setEnabled(config.isEnabled())
                .setHost(config.getHost())
                .setPeriod(config.getPeriod())
                .setMaxSize(config.getMaxSize());
        if (DebugUtils.isEnabled() != DebugUtils.Status.UNDEFINED) {
            builder.setEnabled(DebugUtils.isEnabled() == DebugUtils.Status.ENABLED);
        }
        if (DebugUtils.getHost() != null) {
            builder.setHost(DebugUtils.getHost());
        }
        if (DebugUtils.getPeriod() > 0) {
            builder.setPeriod(DebugUtils.getPeriod());
        }
        if (DebugUtils.getMaxSize() > 0) {
            builder.setMaxSize(DebugUtils.getMaxSize());
        }
        if (sInstance != null) {
            // Stopping interrupts the old dispatcher, which fails the requests still waiting in
            // its queue; the new instance is left stopped until start() is called.
            sInstance.stop();
        }
        sInstance = new MixGateway(context, builder.build());
    }

    /**
     * @return 网关；未初始化时为一个未启用的网关
     */
    public static synchronized MixGateway instance() {
        if (sInstance == null) {
            // The default Config has enabled false, so start() on this instance does nothing and
            // request() always throws.
            sInstance = new MixGateway(null, new Config.Builder().build());
        }
        return sInstance;
    }

    /**
     * @return 一个新事务，其请求在提交时合并发送
     */
    public static Transaction transaction() {
        return new Transaction();
    }

    public Context getContext() {
        return mContext;
    }

    public Config getConfig() {
        return mConfig;
    }

    /**
     * 启用时开始合并发送请求
     */
    public synchronized void start() {
        // Returns without effect when disabled or already running, so calling start twice does not
        // create a second dispatcher.
        if (!mConfig.isEnabled() || mRunning) {
            return;
        }
        mRunning = true;
        mDispatcher = new Thread(new Runnable() {
            @Override
            public void run() {
                dispatch();
            }
        }, TAG);
        mDispatcher.start();
    }

    public synchronized void stop() {
        mRunning = false;
        if (mDispatcher != null) {
            // The interrupt wakes a dispatcher blocked in take or poll, and it then fails the
            // waiting requests; groups already handed to mSender still finish.
            mDispatcher.interrupt();
            mDispatcher = null;
        }
    }

    public boolean isRunning() {
        return mRunning;
    }

    /**
     * 经网关发送一个请求，与同一周期内的其他请求合并；阻塞到结果返回。
     *
     * @throws GatewayException 网关未运行、网关请求失败或网关自身返回错误
     */
    public ResponseX request(RequestX request) throws GatewayException {
        if (!mRunning) {
            throw new GatewayException(new IllegalStateException("mix gateway is not running"));
        }
        // A random alias links the gateway's reply back to this item, even when several requests
        // in one batch are identical.
        Pending pending = new Pending(UUID.randomUUID().toString(), request);
        StatisticsEventCenter.instance().requestBegin(request);
        mQueue.add(pending);
        try {
            // Waits with no timeout; the latch is counted down by sendPending or fail, whichever
            // settles the item.
            pending.done.await();
        } catch (InterruptedException e) {
            throw new GatewayException(e);
        }
        if (pending.error != null) {
            throw pending.error;
        }
        return pending.response;
    }

    /**
     * 发送给出的请求（每 maxSize 个一次网关请求），在 io 线程上依次给出（别名，结果）。
     */
    public Observable<Pair<String, ResponseX>> requestGateway(final List<Pair<String, RequestX>> requests) {
        return Observable.create(new Observable.OnSubscribe<Pair<String, ResponseX>>() {
            @Override
            public void call(Subscriber<? super Pair<String, ResponseX>> subscriber) {
                try {
                    // A floor of 1 keeps the step positive; with maxSize 0 the loop would
                    // otherwise never advance. With 20 requests and maxSize 8, the chunks are 0–8,
                    // 8–16 and 16–20.
                    int maxSize = Math.max(1, mConfig.getMaxSize());
                    for (int i = 0; i < requests.size(); i += maxSize) {
                        List<Pair<String, RequestX>> group = requests.subList(i, Math.min(requests.size(), i + maxSize));
                        // Chunks go out one after another; a failure ends the stream with onError,
                        // after the earlier chunks' results have already been emitted.
                        for (Pair<String, ResponseX> response : send(group)) {
                            subscriber.onNext(response);
                        }
                    }
                    subscriber.onCompleted();
                } catch (GatewayException e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 取出第一个请求后，在 period 内继续收集，至多 maxSize 个，然后合并发送。
     */
    private void dispatch() {
        while (mRunning) {
            final List<Pending> group = new ArrayList<>();
            try {
                // Blocks until the first request arrives; the collection window starts at that
                // moment, not at the last send.
                group.add(mQueue.take());
                long deadline = System.currentTimeMillis() + mConfig.getPeriod();
                while (group.size() < mConfig.getMaxSize()) {
                    // Polls for the time left, floored at 0 so a passed deadline is not a negative
                    // wait. With period 150 and maxSize 8, a batch closes after 150 ms or with its
                    // eighth item. With maxSize at most 1 this loop never runs.
                    Pending next = mQueue.poll(Math.max(0, deadline - System.currentTimeMillis()), TimeUnit.MILLISECONDS);
                    if (next == null) {
                        break;
                    }
                    group.add(next);
                }
            } catch (InterruptedException e) {
                // An interrupt means stop: both the partial group and a snapshot of the queued
                // items get the error, so no caller waits forever.
                fail(group, new GatewayException(e));
                fail(new ArrayList<>(mQueue), new GatewayException(e));
                return;
            }
            // Sending runs on the pool, so the dispatcher can start collecting the next batch
            // while this one is in flight.
            mSender.execute(new Runnable() {
                @Override
                public void run() {
                    sendPending(group);
                }
            });
        }
        // Reached when mRunning turns false between batches without an interrupt.
        fail(new ArrayList<>(mQueue), new GatewayException(new IllegalStateException("mix gateway is not running")));
    }

    private void sendPending(List<Pending> group) {
        List<Pair<String, RequestX>> requests = new ArrayList<>();
        // Aliases are random UUIDs, so each one maps to exactly one waiter.
        Map<String, Pending> byAlias = new HashMap<>();
        for (Pending pending : group) {
            requests.add(new Pair<>(pending.alias, pending.request));
            byAlias.put(pending.alias, pending);
        }
        try {
            for (Pair<String, ResponseX> response : send(requests)) {
                // Removing each matched item leaves only the unanswered ones in the map; replies
                // with unknown aliases are ignored.
                Pending pending = byAlias.remove(response.first);
                if (pending != null) {
                    pending.response = response.second;
                    pending.done.countDown();
                }
            }
            // Waiters whose alias got no reply would otherwise block forever.
            fail(new ArrayList<>(byAlias.values()), new GatewayException(new IOException("no answer from the gateway")));
        } catch (GatewayException e) {
            // send throws before returning any result, so no latch in the group has been counted
            // down yet.
            fail(group, e);
        } catch (RuntimeException e) {
            // Items already answered are out of byAlias, so only the rest get this error.
            fail(new ArrayList<>(byAlias.values()), new GatewayException(e));
        }
    }

    private static void fail(List<Pending> group, GatewayException e) {
        for (Pending pending : group) {
            // The error is set before the count-down, so the woken caller sees it.
            pending.error = e;
            pending.done.countDown();
        }
    }

    /**
     * 一次网关请求：请求体为 [{alias, method, url, headers, body}]，结果为 [{alias, status, status_desc, headers, body}]。
     */
    private List<Pair<String, ResponseX>> send(List<Pair<String, RequestX>> requests) throws GatewayException {
        // Groups the statistics events of one batch; requestEnd closes it in the finally block,
        // whatever the outcome.
        String groupId = UUID.randomUUID().toString();
        List<Map<String, Object>> items = new ArrayList<>();
        for (Pair<String, RequestX> request : requests) {
            StatisticsEventCenter.instance().mixRequestBegin(groupId, request.second);
            // LinkedHashMap keeps the keys in insertion order in the JSON.
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("alias", request.first);
            item.put("method", request.second.getMethod());
            item.put("url", request.second.getUrl());
            item.put("headers", request.second.getHeaders());
            item.put("body", request.second.getBody());
            items.add(item);
        }
        List<Pair<String, ResponseX>> results = new ArrayList<>();
        try {
            Request httpRequest = new Request.Builder()
                    .url(ServerHostUtils.toServerUrl(mConfig.getHost() + PATH))
                    .post(RequestBody.create(JSON, ObjectMapperUtils.getStrictMapperInstance().writeValueAsString(items)))
                    .build();
            Response response = mClient.newCall(httpRequest).execute();
            String body = response.body().string();
            // For a non-2xx reply, the body is read as an ErrorX when it parses. The error is
            // still raised with a null ErrorX when it does not.
            if (!response.isSuccessful()) {
                ErrorX errorX = null;
                try {
                    errorX = ObjectMapperUtils.getStrictMapperInstance().readValue(body, ErrorX.class);
                } catch (IOException e) {
                    Log.w(TAG, "gateway error without error body: " + e.getMessage());
                }
                throw ExceptionsUtils.gatewayError(new Status(response.code(), response.message()), errorX);
            }
            // Jackson's parse errors are IOExceptions, so a malformed reply body ends up in the
            // IOException branch below.
            List<ResponseX> responses = ObjectMapperUtils.getStrictMapperInstance()
                    .readValue(body, new TypeReference<List<ResponseX>>() {
                    });
            for (ResponseX responseX : responses) {
                StatisticsEventCenter.instance().mixRequestEnd(responseX.getAlias(), responseX);
                results.add(new Pair<>(responseX.getAlias(), responseX));
            }
            return results;
        } catch (IOException e) {
            GatewayException exception = new GatewayException(e);
            // On failure each request in the batch gets its own end event, since no per-alias
            // reply exists.
            for (Pair<String, RequestX> request : requests) {
                StatisticsEventCenter.instance().mixRequestEnd(request.first, exception);
            }
            throw exception;
        } catch (GatewayException e) {
            for (Pair<String, RequestX> request : requests) {
                StatisticsEventCenter.instance().mixRequestEnd(request.first, e);
            }
            throw e;
        } finally {
            StatisticsEventCenter.instance().requestEnd(groupId);
        }
    }
}
