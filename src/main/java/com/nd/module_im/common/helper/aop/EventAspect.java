/*
 * Sends a statistics event with a single label parameter through the application context; each
 * call builds a new map holding only that key.
 */
package com.nd.module_im.common.helper.aop;

import com.nd.smartcan.appfactory.AppFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * IM 界面操作的统计埋点
 */
public final class EventAspect {

    private EventAspect() {
    }

    /**
     * @param eventId 事件 id，如 IM_group_set_1
     * @param label   操作，如"群名称"
     */
    public static void triggerEvent(String eventId, String label) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("label", label);
        utils.EventAspect.statisticsEvent(AppFactory.instance().getApplicationContext(), eventId, params);
    }
}
