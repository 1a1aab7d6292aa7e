/*
 * Rejects rapid repeat taps using one shared static record of the last tapped view and its time.
 */
package com.nd.hy.android.problem.util.ui;

/**
 * 防重复点击：同一视图在间隔内的第二次点击算作重复。
 */
public final class FastClickUtil {

    private static final long INTERVAL_MS = 500;

    private static long sLastClickTime;
    private static int sLastViewId;

    private FastClickUtil() {
    }

    /**
     * @return 该视图距上次点击不足间隔时为 true
     */
    public static synchronized boolean isFastDoubleClick(int viewId) {
        long now = System.currentTimeMillis();
        // The view and time are recorded on every call, so a tap on another view resets the
        // window. For example, taps on A at 0 and 300 ms make the second fast, while taps on A, B,
        // A within 500 ms make none fast.
        boolean fast = viewId == sLastViewId && now - sLastClickTime < INTERVAL_MS;
        sLastClickTime = now;
        sLastViewId = viewId;
        return fast;
    }
}
