/*
 * Base for request runnables. A subclass does its work in run() and reports through the notify
 * methods, each of which posts a callback with ThreadUtil.runOnMainThread to the listener given at
 * construction.
 */
package com.nd.cloud.org.runnable;

import com.nd.cloud.base.util.ThreadUtil;

import java.lang.ref.WeakReference;

/**
 * 用户请求
 */
public abstract class AbstractRequest<T> implements Runnable{

    /**
     * Held weakly, so a pending request does not keep the listener reachable. The caller must keep
     * its own strong reference, or results are silently dropped once the listener is collected.
     */
    private WeakReference<OnRequestFinishListener<T>> mOnRequestFinishListener;

    public AbstractRequest(OnRequestFinishListener<T> listener) {
        mOnRequestFinishListener = new WeakReference<>(listener);
    }

    /**
     * 请求失败
     */
    protected void notifyRequestFail(final Throwable t){
        ThreadUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                OnRequestFinishListener listener = mOnRequestFinishListener.get();
                if (listener != null) {
                    listener.onRequestFailure(t);
                }
            }
        });
    }

    /**
     * 请求加载完成
     */
    protected void notifyRequestSuccess(final T t){
        ThreadUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                OnRequestFinishListener listener = mOnRequestFinishListener.get();
                if (listener != null) {
                    listener.onRequestFinish(t);
                }
            }
        });
    }

    /**
     * 本地缓存加载完成。
     */
    protected void notifyCacheLoaded(final T t){
        ThreadUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                OnRequestFinishListener listener = mOnRequestFinishListener.get();
                if (listener != null) {
                    // Cached results reach only listeners that also implement
                    // OnRequestCacheListener; plain listeners never see them.
                    if (listener instanceof OnRequestCacheListener) {
                        ((OnRequestCacheListener)listener).onCacheRequestFinish(t);
                    }
                }
            }
        });
    }

    /**
     * Returns null once the listener has been collected.
     */
    protected OnRequestFinishListener getOnRequestFinishListener(){
        return mOnRequestFinishListener.get();
    }
}
