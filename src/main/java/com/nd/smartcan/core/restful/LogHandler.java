/*
 * Static log wrappers over android.util.Log. d and i are dropped when debug is off, w and e always
 * print, and null messages print as "null".
 */
package com.nd.smartcan.core.restful;

import android.util.Log;

/**
 * 框架日志：调试与信息日志只在调试策略打开时输出。
 */
public final class LogHandler {

    /**
     * Volatile, so a change made through setDebug is seen by logging threads. It starts on.
     */
    private static volatile boolean sDebug = true;

    private LogHandler() {
    }

    /**
     * @param debug 是否输出调试与信息日志
     */
    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static void d(String tag, String msg) {
        if (sDebug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (sDebug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
