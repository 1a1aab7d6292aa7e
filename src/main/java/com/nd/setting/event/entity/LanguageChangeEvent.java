package com.nd.setting.event.entity;

/**
 * EventBus 事件：应用语言已改变。
 */
public class LanguageChangeEvent {
}
