/*
 * A method marker kept at runtime so EventBus.registerAnnotatedReceiver can find it by reflection
 * while scanning a receiver's classes.
 */
package com.nd.hy.android.commons.bus.ann;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标在方法上：对象用 EventBus.registerAnnotatedReceiver 注册后，名为 name 的事件由该方法接收。
 * 方法无参数，或有一个参数接收事件数据。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ReceiveEvents {
    /**
     * The method is registered under every name in this array.
     */
    String[] name();
}
