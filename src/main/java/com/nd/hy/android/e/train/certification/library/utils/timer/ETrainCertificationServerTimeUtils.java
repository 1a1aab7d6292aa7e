/*
 * Keeps the gap between server time and device time in static fields, so every caller sees the
 * same estimate until destroy resets it.
 */
package com.nd.hy.android.e.train.certification.library.utils.timer;

/**
 * 服务器时间：记下服务器时间与本机时间之差，按本机时间推算服务器当前时间。
 */
public final class ETrainCertificationServerTimeUtils {

    private static long sOffset;
    private static boolean sHasServerTime;

    private ETrainCertificationServerTimeUtils() {
    }

    public static synchronized void setServerTime(long serverTime) {
        // Example: a server time 1000 ms ahead of the device clock stores an offset of 1000, and
        // later calls return device time plus 1000. Because the offset is fixed, changing the
        // device clock afterwards shifts the result as well.
        sOffset = serverTime - System.currentTimeMillis();
        sHasServerTime = true;
    }

    /**
     * @return 推算的服务器当前时间；没有服务器时间时为本机时间
     */
    public static synchronized long getServerTime() {
        return System.currentTimeMillis() + (sHasServerTime ? sOffset : 0);
    }

    public static synchronized void destroy() {
        sOffset = 0;
        sHasServerTime = false;
    }
}
