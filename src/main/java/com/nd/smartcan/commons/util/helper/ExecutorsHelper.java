/*
 * Holds one process-wide instance with two separate cached thread pools, so network work and other
 * background work never share threads.
 */
package com.nd.smartcan.commons.util.helper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 共用线程池：网络请求与一般后台任务。
 */
public final class ExecutorsHelper {

    private static final ExecutorsHelper INSTANCE = new ExecutorsHelper();

    /**
     * A cached pool starts threads on demand, reuses idle ones and has no upper thread limit.
     */
    private final ExecutorService mNetworkExecutor = Executors.newCachedThreadPool();
    private final ExecutorService mCommonExecutor = Executors.newCachedThreadPool();

    private ExecutorsHelper() {
    }

    public static ExecutorsHelper instance() {
        return INSTANCE;
    }

    public Executor getNetworkExecutor() {
        return mNetworkExecutor;
    }

    public Executor getCommonExecutor() {
        return mCommonExecutor;
    }
}
