package com.nd.ele.android.exp.core.utils;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

import java.util.HashMap;
import java.util.Map;

/**
 * The exam player's analytics events, sent to the data analytics component.
 */
public class ExamPlayerAnalyticsUtil {

    public static final String EVENT_VIEW = "ele_exp_view";
    public static final String EVENT_EXIT = "ele_exp_exit";

    /**
     * @param examId the exam whose prepare screen was opened
     */
    public static void view(String examId) {
        send(EVENT_VIEW, "exam_id", examId);
    }

    /**
     * @param sessionId the session the user leaves unfinished
     */
    public static void exit(String sessionId) {
        send(EVENT_EXIT, "session_id", sessionId);
    }

    private static void send(String event, String key, String value) {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put(key, value);
        MapScriptable param = new MapScriptable();
        param.put("operate_name", "onEventValue");
        param.put("operate_param", event);
        param.put("operate_param_map", paramMap);
        AppFactory.instance().triggerEvent(AppFactory.instance().getApplicationContext(),
                "appfactory_data_analytics_event", param);
    }
}
