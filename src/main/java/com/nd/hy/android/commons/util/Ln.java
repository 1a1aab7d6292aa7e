/*
 * Writes to android.util.Log. d and the Throwable form of e use the fixed tag "Ln". String.valueOf
 * turns a null message into "null" instead of throwing.
 */
package com.nd.hy.android.commons.util;

import android.util.Log;

/**
 * 日志。
 */
public final class Ln {

    private static final String TAG = "Ln";

    private Ln() {
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }
}
