/*
 * An immutable event carrying one status event name, so that only matching settings items query
 * their status again.
 */
package com.nd.setting.module.setting.event.entity;

/**
 * EventBus 事件：状态事件为 statusEvent 的设置项重新取状态。
 */
public class StatusRefreshEvent {

    private final String statusEvent;

    public StatusRefreshEvent(String statusEvent) {
        this.statusEvent = statusEvent;
    }

    public String getStatusEvent() {
        return statusEvent;
    }
}
