package com.nd.setting.module.setting.event.entity;

/**
 * EventBus 事件：重新取设置页所有项的状态。
 */
public class RefreshAllEvent {
}
