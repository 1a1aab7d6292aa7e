/*
 * Offers one shared background pool and a way to post work to the main looper.
 */
package com.nd.cloud.base.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程工具：后台执行与回到主线程执行。
 */
public final class ThreadUtil {

    /**
     * A cached pool reuses idle threads and creates new ones when all are busy, so tasks never
     * wait in a queue.
     */
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    private ThreadUtil() {
    }

    public static void runBackground(Runnable runnable) {
        BACKGROUND.execute(runnable);
    }

    /**
     * 在主线程执行；已在主线程时也排到消息队列之后执行。
     */
    public static void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
