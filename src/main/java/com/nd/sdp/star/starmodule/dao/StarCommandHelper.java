/*
 * Runs a StarRequest's execute on a shared cached thread pool and posts the outcome back to the
 * main looper. The callback's onSuccess gets the result, or onFail gets the exception, always on
 * the main thread.
 */
package com.nd.sdp.star.starmodule.dao;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs requests on worker threads and hands their results to the callbacks on the main thread.
 */
public final class StarCommandHelper {

    /**
     * A cached pool creates threads as needed and reuses idle ones, so concurrent requests do not
     * queue behind each other.
     */
    private static final ExecutorService sExecutor = Executors.newCachedThreadPool();

    private StarCommandHelper() {
    }

    public static <T> void doHttpCommand(final StarRequest<T> request, final StarCallBack<T> callBack) {
        // Bound to the main looper, not to the caller's looper, so doHttpCommand can be called
        // from any thread.
        final Handler main = new Handler(Looper.getMainLooper());
        sExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final T result = request.execute();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(result);
                        }
                    });
                } catch (final Exception e) {
                    // Any Exception from execute, checked or unchecked, is handed to onFail;
                    // Errors are not caught here.
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onFail(e);
                        }
                    });
                }
            }
        });
    }
}
