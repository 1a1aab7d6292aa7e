/*
 * Forwards statistics calls to EventAspect through one enum instance. It sends custom events with
 * or without parameters, sessions opened and closed by lifecycle names, and page views started and
 * ended by page names.
 */
package com.nd.sdp.relation.event;

import android.content.Context;

import java.util.Map;

import utils.EventAspect;

/**
 * 关系组件的统计埋点：自定义事件、页面与会话。
 */
public enum EventManager {
    INSTANCE;

    public void sendCustomEvent(Context context, String eventId) {
        // Same as collectCustomEvent with null parameters.
        EventAspect.statisticsEvent(context, eventId, null);
    }

    public void collectCustomEvent(Context context, String eventId, Map<String, Object> params) {
        EventAspect.statisticsEvent(context, eventId, params);
    }

    /**
     * @param event onResume 或 onPause
     */
    public void sendLifeEvent(Context context, String event) {
        // Matching is exact and case-sensitive; any other string, or null, sends nothing.
        if ("onResume".equals(event)) {
            EventAspect.beginSession(context);
        } else if ("onPause".equals(event)) {
            EventAspect.endSession(context);
        }
    }

    /**
     * @param event onPageStart 或 onPageEnd
     */
    public void sendPageEvent(Context context, String event, String pageId) {
        if ("onPageStart".equals(event)) {
            EventAspect.startPage(context, pageId);
        } else if ("onPageEnd".equals(event)) {
            EventAspect.endPage(context, pageId);
        }
    }
}
