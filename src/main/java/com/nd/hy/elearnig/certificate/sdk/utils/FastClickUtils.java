/*
 * Process-wide guard against repeated taps. All callers share one timestamp.
 */
package com.nd.hy.elearnig.certificate.sdk.utils;

/**
 * 防重复点击：距上次点击不足间隔的点击算作重复。
 */
public final class FastClickUtils {

    private static final long INTERVAL_MS = 500;
    private static long sLastClickTime;

    private FastClickUtils() {
    }

    /**
     * Every call stores its own time, rejected ones included. Taps at 0 ms, 400 ms and 800 ms are
     * each under 500 ms after the previous one, so the second and third are both treated as fast.
     * The first call compares against 0 and always passes.
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - sLastClickTime < INTERVAL_MS;
        sLastClickTime = now;
        return fast;
    }
}
