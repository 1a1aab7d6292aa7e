/*
 * Turns analytics calls into one AppFactory event: each public method picks an operate name and
 * optional parameter, and trigger packs them into a map and fires the event with the given
 * context.
 */
package utils;

import android.content.Context;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

import java.util.Map;

/**
 * 统计埋点：把事件、页面与会话的统计交给 app factory 的数据分析事件
 * "appfactory_data_analytics_event"（operate_name、operate_param，事件参数为 operate_param_map）。
 */
public final class EventAspect {

    private static final String EVENT_DATA_ANALYTICS = "appfactory_data_analytics_event";

    private EventAspect() {
    }

    /**
     * @param eventId 事件id
     * @param params  事件参数，可为 null
     */
    public static void statisticsEvent(Context context, String eventId, Map params) {
        // With params the call is sent as oneventvalue carrying the map; without, as onevent with
        // the event id only.
        if (params != null) {
            trigger(context, "oneventvalue", eventId, params);
        } else {
            trigger(context, "onevent", eventId, null);
        }
    }

    public static void startPage(Context context, String pageName) {
        trigger(context, "onPageStart", pageName, null);
    }

    public static void endPage(Context context, String pageName) {
        trigger(context, "onPageEnd", pageName, null);
    }

    /**
     * Sessions carry neither a parameter nor a map, only the onResume or onPause name.
     */
    public static void beginSession(Context context) {
        trigger(context, "onResume", null, null);
    }

    public static void endSession(Context context) {
        trigger(context, "onPause", null, null);
    }

    private static void trigger(Context context, String operateName, String operateParam, Map params) {
        MapScriptable map = new MapScriptable();
        map.put("operate_name", operateName);
        // Null values are left out rather than stored, so the receiver finds the key absent.
        if (operateParam != null) {
            map.put("operate_param", operateParam);
        }
        if (params != null) {
            map.put("operate_param_map", params);
        }
        AppFactory.instance().triggerEvent(context, EVENT_DATA_ANALYTICS, map);
    }
}
