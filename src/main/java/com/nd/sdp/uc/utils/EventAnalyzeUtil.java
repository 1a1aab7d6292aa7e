/*
 * Reports a login to the data analytics component as an event named uc_login whose value is the
 * platform string.
 */
package com.nd.sdp.uc.utils;

import android.content.Context;

/**
 * 登录统计。
 */
public final class EventAnalyzeUtil {

    private EventAnalyzeUtil() {
    }

    /**
     * @param platform 登录方式，如第三方平台名
     */
    public static void sendLoginEvent(Context context, String platform) {
        UcComponentUtils.sentDataAnalyticsEvent(context, "uc_login", platform);
    }
}
