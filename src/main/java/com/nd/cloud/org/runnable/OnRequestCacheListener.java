/*
 * Adds a callback for results that AbstractRequest.notifyCacheLoaded delivers.
 */
package com.nd.cloud.org.runnable;

/**
 * 缓存加载完成监听器
 */
public interface OnRequestCacheListener<T> extends OnRequestFinishListener<T>{

    void onCacheRequestFinish(T result);

}
