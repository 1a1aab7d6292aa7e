/*
 * Runs a task on the main thread: directly when already there, otherwise posted to a main-looper
 * handler to run later.
 */
package com.nd.module_cloudalbum.sdk.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 在主线程执行任务（如从后台线程显示提示）。
 */
public final class TaskExecutor {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private TaskExecutor() {
    }

    public static void execute(Runnable runnable) {
        // Running directly keeps the call synchronous for callers already on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }
}
