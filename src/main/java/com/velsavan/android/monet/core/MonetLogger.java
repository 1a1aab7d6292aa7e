/*
 * Static debug logger that writes every message under the tag "Monet".
 */
package com.velsavan.android.monet.core;

import android.util.Log;

import com.nd.sdp.imapp.fix.Hack;

public class MonetLogger {

    private static final String TAG = "Monet";
    private static boolean sIsDebug;

    public MonetLogger() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public static void setDebug(boolean open){
        sIsDebug = open;
    }

    public static void d(String msg) {
        if (debug()) dd(msg);
    }

    /**
     * Logs with no check at all, whereas d first asks debug().
     */
    public static void dd(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * Logging is on when setDebug(true) was called, or when the platform reports this tag loggable
     * at DEBUG level.
     */
    public static boolean debug() {
        return sIsDebug || Log.isLoggable(TAG, Log.DEBUG);
    }
}
