/*
 * Sends analytics records through the app framework. Each method packs an operation name, and
 * optionally a parameter and a value map, into a MapScriptable, then triggers the framework event
 * "appfactory_data_analytics_event". The methods differ only in which keys they fill. The enum's
 * single INSTANCE holds no state.
 */
package com.nd.sdp.elearning.lecture.event;

import android.content.Context;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.commons.util.logger.Logger;

import java.util.Map;

/**
 * 埋点收集
 *
 */

public enum EventManager {
    INSTANCE;

    private final static String TAG = EventManager.class.getName();

    /**
     * Fills only operate_name with the given value.
     */
    public void sendLifeEvent(Context context, String value1){
        Logger.i(TAG, "sendLifeEvent,operateName值为："+value1);
        MapScriptable mapScriptable = new MapScriptable();
        mapScriptable.put("operate_name", value1);
        AppFactory.instance().triggerEvent(context, "appfactory_data_analytics_event", mapScriptable);
    }

    /**
     * Fills operate_name and operate_param.
     */
    public void sendPageEvent(Context context, String value1, String value2){
        Logger.i(TAG, "sendLifeEvent,operateName值为："+value1+"；pageName值为"+value2);
        MapScriptable mapScriptable = new MapScriptable();
        mapScriptable.put("operate_name", value1);
        mapScriptable.put("operate_param", value2);
        AppFactory.instance().triggerEvent(context, "appfactory_data_analytics_event",mapScriptable);
    }

    /**
     * operate_name is fixed to "onEvent" and the event id goes into operate_param; goPage uses
     * this for the detail-page event.
     */
    public void sendCustomEvent(Context context, String value2){
        Logger.i(TAG, "onEvent,operateName值为："+value2);
        MapScriptable mapScriptable = new MapScriptable();
        mapScriptable.put("operate_name", "onEvent");
        mapScriptable.put("operate_param", value2);
        AppFactory.instance().triggerEvent(context, "appfactory_data_analytics_event",mapScriptable);
    }

    /**
     * Selects the operation name "oneventvalue" when a value map is given and "onevent" without
     * one. These are lowercase, unlike the "onEvent" sent by sendCustomEvent.
     */
    public void collectCustomEvent(Context ctx, String eventid, Map<String, Object> eventvalue) {
        if (eventvalue != null) {
            triggerAppFactoryEvent(ctx, "oneventvalue", eventid, eventvalue);
        } else {
            triggerAppFactoryEvent(ctx, "onevent", eventid, (Map) null);
        }

    }

    /**
     * operate_param_map is added only for a non-null map, so receivers find the key absent rather
     * than null.
     */
    private void triggerAppFactoryEvent(Context ctx, String operationName, String eventId,Map<String, Object> eventvalue) {
        MapScriptable mapScriptable = new MapScriptable();
        mapScriptable.put("operate_name", operationName);
        mapScriptable.put("operate_param", eventId);
        if (eventvalue != null) {
            mapScriptable.put("operate_param_map", eventvalue);
        }
        AppFactory.instance().triggerEvent(ctx, "appfactory_data_analytics_event",mapScriptable);
    }
}
