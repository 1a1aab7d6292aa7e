/*
 * Wraps an Application and, in debug mode only, registers itself for component callbacks so that
 * memory-trim and low-memory events are logged; release unregisters it.
 */
package com.nd.smartcan.frame;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.util.Log;

/**
 * 应用代理：创建后监听应用的内存事件，release 时注销。
 */
public class AppDelegate implements ComponentCallbacks2 {

    private static final String TAG = "AppDelegate";
    private final Application mApplication;

    /**
     * @param application 应用
     * @param isDebug     是否调试模式（调试模式记录内存事件）
     */
    public AppDelegate(Application application, boolean isDebug) {
        mApplication = application;
        // Outside debug mode nothing is registered, so none of the callbacks below are invoked by
        // the system.
        if (isDebug) {
            mApplication.registerComponentCallbacks(this);
        }
    }

    public void release() {
        mApplication.unregisterComponentCallbacks(this);
    }

    @Override
    public void onTrimMemory(int level) {
        // Logs the raw trim level passed by the system.
        Log.i(TAG, "onTrimMemory " + level);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
        Log.i(TAG, "onLowMemory");
    }
}
