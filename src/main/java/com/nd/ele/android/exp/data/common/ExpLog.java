/*
 * Thin wrappers over Android's Log and the Logger's write method. Each wrapper puts a fixed
 * namespace before the caller's tag and skips null messages. The d method also needs DEBUG to be
 * true. The iLocal and iQtiLocal methods write through Logger under their own prefixes instead of
 * Log.
 */
package com.nd.ele.android.exp.data.common;

import android.util.Log;

import com.nd.smartcan.commons.util.logger.Logger;

public class ExpLog {
    public static final String TAG         = "ele-exp/ide/";
    public static final String TAG_LOCAL   = "ele-exp/local/";
    public static final String TAG_QTI_LOCAL     = "ele-exp/qti/local/";
    /**
     * This is public and mutable; setting it false silences d and printCurrentThreadId for the
     * whole process.
     */
    public static boolean      DEBUG       = true;

    public static void i(String tag, String msg) {
        if (msg != null) {
            Log.i(TAG + tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (msg != null && DEBUG) {
            Log.d(TAG + tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (msg != null) {
            Log.w(TAG + tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (msg != null) {
            Log.e(TAG + tag, msg);
        }
    }

    public static void iLocal(String tag, String msg) {
        if (msg != null) {
            Logger.write(4, TAG_LOCAL + tag, msg);
        }
    }

    public static void iQtiLocal(String tag, String msg) {
        if (msg != null) {
            Logger.write(4, TAG_QTI_LOCAL + tag, msg);
        }
    }

    public static void printCurrentThreadId(String tag) {
        d(tag, "id=" + Thread.currentThread().getId());
    }

}
