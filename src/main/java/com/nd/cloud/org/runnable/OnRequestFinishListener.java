package com.nd.cloud.org.runnable;

/**
 * 请求完成监听器
 */
public interface OnRequestFinishListener<T> {

    /**
     * 请求成功加载
     */
    void onRequestFinish(final T result);

    /**
     * 请求失败
     */
    void onRequestFailure(final Throwable t);
}
