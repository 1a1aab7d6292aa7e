/*
 * Forwards debug, info and error logs to the shared Logger, one method per level, passing tag and
 * message through unchanged.
 */
package com.nd.android.weiboui.utils.weibo;

import com.nd.smartcan.commons.util.logger.Logger;

/**
 * 微博的日志。
 */
public final class WeiboLogTool {

    private WeiboLogTool() {
    }

    public static void d(String tag, String msg) {
        Logger.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Logger.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Logger.e(tag, msg);
    }
}
