/*
 * Contract for firing a named event with a parameter map from a given Android Context.
 */
package com.nd.smartcan.appfactory;

import android.content.Context;

import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

/**
 * 应用工厂的事件接口。
 */
public interface IApfEvent {

    void triggerEvent(Context context, String eventName, MapScriptable param);
}
