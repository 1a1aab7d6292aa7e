package com.velsavan.android.monet.core;

import android.support.annotation.UiThread;

/**
 * @description 加载回调
 */
public interface LoadListener {

    /**
     * 加载成功
     */
    @UiThread
    void onFinish();

    /**
     * 加载失败
     */
    @UiThread
    void onException(LoadException e);

    /**
     * 加载进度
     */
    @UiThread
    void onProgress(long current, long total);


}
