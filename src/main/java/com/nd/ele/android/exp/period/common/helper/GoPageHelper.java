/*
 * Builds component page URLs and opens them through AppFactory. Each public method builds its URL
 * and passes it to the private goPage, which logs the URL and then navigates.
 */
package com.nd.ele.android.exp.period.common.helper;

import android.content.Context;
import android.text.TextUtils;

import com.nd.ele.android.exp.core.common.utils.CmpUtils;
import com.nd.ele.android.exp.data.common.ExpLog;
import com.nd.ele.android.exp.period.common.constants.CmpConstants;
import com.nd.smartcan.appfactory.AppFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Cmp跳转Helper
 */
public class GoPageHelper {
    public static final String TAG = "GoPageHelper";

    /**
     * Builds the URL from PageHost.ERROLL plus PageName.ENROLL, then lets CmpUtils.montageCmpParam
     * attach the map. unit_id is always set, and type only when it is neither null nor empty.
     */
    public static void goPageToEnroll(Context context, String examId, String type) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put(CmpConstants.Param.UNIT_ID, examId);

        if (!TextUtils.isEmpty(type)) {
            paramMap.put(CmpConstants.Param.TYPE, type);

        }
        String baseUrl = CmpConstants.PageHost.ERROLL + CmpConstants.PageName.ENROLL;
        String destUrl = CmpUtils.montageCmpParam(baseUrl, paramMap);
        goPage(context, destUrl);
    }

    /**
     * The query string is joined by plain concatenation with no encoding. show_restart_button is
     * always true, and a null argument shows up as the text "null".
     */
    public static void goResult(Context context, String cmpHost, String sessionId, String userLatestAnswerTime) {
        String url = cmpHost +
                "?session_id=" + sessionId +
                "&show_restart_button=true" +
                "&user_latest_answer_time=" + userLatestAnswerTime;
        goPage(context, url);
    }

    /**
     * Every page jump goes through here. That gives one log line per navigation before AppFactory
     * handles it.
     */
    private static void goPage(Context context, String url) {
        ExpLog.d(TAG, " url: " + url);
        AppFactory.instance().goPage(context, url);
    }
}
