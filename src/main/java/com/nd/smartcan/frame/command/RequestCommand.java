/*
 * Subclasses supply execute; post runs it on the shared network executor and hands the outcome to
 * a callback through a main-looper Handler, so the caller never blocks.
 */
package com.nd.smartcan.frame.command;

import android.os.Handler;
import android.os.Looper;

import com.nd.smartcan.commons.util.helper.ExecutorsHelper;

/**
 * 在后台执行的命令：post 在网络线程执行 execute，结果在主线程交给回调。
 */
public abstract class RequestCommand<T> {

    public abstract T execute() throws Exception;

    public void post(final CommandCallback<T> callback) {
        // Created on the calling thread but bound to the main looper, so results land on the UI
        // thread wherever post was called from.
        final Handler handler = new Handler(Looper.getMainLooper());
        ExecutorsHelper.instance().getNetworkExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final T result = execute();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A null callback is allowed: the command still runs and its result is
                            // dropped.
                            if (callback != null) {
                                callback.onSuccess(result);
                            }
                        }
                    });
                } catch (final Exception e) {
                    // Any Exception from execute is routed to onFail; Errors are not caught by
                    // this block.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onFail(e);
                            }
                        }
                    });
                }
            }
        });
    }
}
