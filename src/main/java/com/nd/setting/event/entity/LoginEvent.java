package com.nd.setting.event.entity;

/**
 * EventBus 事件：用户已登录。
 */
public class LoginEvent {
}
