package com.nd.sdp.android.ele.timer.core;

import android.content.Context;
import android.os.SystemClock;

/**
 * The server's clock for the exam screens: seeded with a time the server gave, then run on the
 * device's elapsed time, so a wrong device clock does not move it.
 */
public class ServerTimeUtils {

    private static long sServerTime;
    private static long sElapsedAtServerTime;
    private static GetTimeable sTimeable;

    /**
     * @param serverTime the server time in milliseconds, or 0 when not known: then it is asked of
     *                   timeable
     */
    public static synchronized void init(Context context, long serverTime, GetTimeable timeable) {
        sTimeable = timeable;
        if (serverTime > 0) {
            seed(serverTime);
        } else {
            sServerTime = 0;
        }
    }

    private static synchronized void seed(long serverTime) {
        sServerTime = serverTime;
        sElapsedAtServerTime = SystemClock.elapsedRealtime();
    }

    /**
     * @return the current server time in milliseconds; asks the server when not seeded (not on the
     * main thread then), the device time when that fails
     */
    public static long getServerTime() {
        GetTimeable timeable;
        synchronized (ServerTimeUtils.class) {
            if (sServerTime > 0) {
                return sServerTime + SystemClock.elapsedRealtime() - sElapsedAtServerTime;
            }
            timeable = sTimeable;
        }
        if (timeable != null) {
            try {
                long serverTime = timeable.queryTime();
                if (serverTime > 0) {
                    seed(serverTime);
                    return serverTime;
                }
            } catch (RuntimeException e) {
                // the device time below
            }
        }
        return System.currentTimeMillis();
    }
}
