/*
 * Singleton logger whose debug output depends on a flag. The flag starts false, so logd prints
 * nothing until setDebug(true) is called, while loges always writes.
 */
package com.nd.sdp.livepush.core.base;

import android.util.Log;

/**
 * 直播组件日志：调试信息只在调试开关打开时输出，错误总是输出
 */
public final class ApkLogger {

    private static final ApkLogger INSTANCE = new ApkLogger();

    private boolean debug;

    private ApkLogger() {
    }

    public static ApkLogger get() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void logd(String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }

    public void loges(String tag, String msg) {
        Log.e(tag, msg);
    }

    public void loges(String tag, Throwable throwable) {
        // Uses the throwable's text as the message. String.valueOf turns a null throwable into
        // "null" instead of throwing.
        Log.e(tag, String.valueOf(throwable), throwable);
    }

    public void loges(String tag, String msg, Throwable throwable) {
        Log.e(tag, msg, throwable);
    }
}
