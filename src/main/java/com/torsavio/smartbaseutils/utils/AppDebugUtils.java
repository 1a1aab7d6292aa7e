/*
 * Singleton wrapper over Android's Log that writes debug and error messages under a tag the caller
 * gives.
 */
package com.torsavio.smartbaseutils.utils;

import android.util.Log;

/**
 * 调试日志。
 */
public final class AppDebugUtils {

    private static final AppDebugUtils INSTANCE = new AppDebugUtils();

    private AppDebugUtils() {
    }

    public static AppDebugUtils get() {
        return INSTANCE;
    }

    public void logd(String tag, String msg) {
        // String.valueOf turns a null message into the text "null", so Log never receives null.
        Log.d(tag, String.valueOf(msg));
    }

    /**
     * 错误日志
     */
    public void loges(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
