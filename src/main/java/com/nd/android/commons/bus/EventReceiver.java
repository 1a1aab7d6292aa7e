package com.nd.android.commons.bus;

/**
 * 事件接收者，用 EventBus.registerReceiver 按事件名注册；事件在主线程送达。
 */
public abstract class EventReceiver {

    /**
     * @param event 事件名
     * @param data  事件数据，可为 null
     */
    public abstract void onEvent(String event, Object data);
}
