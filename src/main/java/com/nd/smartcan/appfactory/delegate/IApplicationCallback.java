/*
 * Application lifecycle hooks that a component can implement to receive.
 */
package com.nd.smartcan.appfactory.delegate;

/**
 * 组件接收应用生命周期回调。
 */
public interface IApplicationCallback {

    void onTerminate();

    void onLowMemory();

    void onTrimMemory(int level);
}
