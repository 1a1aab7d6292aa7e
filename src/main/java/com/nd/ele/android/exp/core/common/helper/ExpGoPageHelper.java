/*
 * Builds a result-page address from a component host plus fixed query parameters, logs it, and
 * opens it through AppFactory's page router.
 */
package com.nd.ele.android.exp.core.common.helper;

import android.content.Context;

import com.nd.ele.android.exp.data.common.ExpLog;
import com.nd.smartcan.appfactory.AppFactory;

/**
 *  页面跳转
 */

public class ExpGoPageHelper {
    public static final String TAG = "ExpGoPageHelper";

    public ExpGoPageHelper() {
    }

    /**
     *  进入结果页
     * @param context 上下文
     * @param resultCmpHost  结果页cmpId
     * @param sessionId session
     * @param userLatestAnswerTime 用户最后一题答题时间
     */
    public static void goResult(Context context, String resultCmpHost, String sessionId, String userLatestAnswerTime) {
        // Values are appended as given, so for host H, session s1 and time t the address is
        // H?session_id=s1&show_restart_button=true&user_latest_answer_time=t. The host must not
        // already contain a query, and a null argument becomes the text null.
        String url;
        url = resultCmpHost;
        url = url + "?session_id=" + sessionId;
        url = url + "&show_restart_button=true";
        url = url + "&user_latest_answer_time=" + userLatestAnswerTime;
        goPage(context, url);
    }

    private static void goPage(Context context, String url) {
        ExpLog.d(TAG, " url: " + url);
        AppFactory.instance().goPage(context, url);
    }
}
