package com.nd.setting.event.entity;

/**
 * EventBus 事件：用户已退出登录。
 */
public class LogoutEvent {
}
