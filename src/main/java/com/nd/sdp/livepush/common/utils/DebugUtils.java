/*
 * Process-wide singleton that forwards debug and error messages straight to android.util.Log.
 * Unlike ApkLogger, it never suppresses debug output.
 */
package com.nd.sdp.livepush.common.utils;

import android.util.Log;

/**
 * 推流SDK日志
 */
public final class DebugUtils {

    private static final DebugUtils INSTANCE = new DebugUtils();

    private DebugUtils() {
    }

    public static DebugUtils get() {
        return INSTANCE;
    }

    public void logd(String tag, String msg) {
        Log.d(tag, msg);
    }

    public void loges(String tag, String msg) {
        Log.e(tag, msg);
    }

    public void loges(String tag, String msg, Throwable throwable) {
        Log.e(tag, msg, throwable);
    }
}
