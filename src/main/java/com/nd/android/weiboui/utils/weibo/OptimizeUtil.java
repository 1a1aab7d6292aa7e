/*
 * Times operations: take getCurTime() before the work, then log() writes the elapsed milliseconds
 * at debug level under one tag. For example, a begin time of 1000 and a current time of 1250 logs
 * "load: 250 ms".
 */
package com.nd.android.weiboui.utils.weibo;

/**
 * 耗时记录：一个操作从开始到结束用了多久。
 */
public final class OptimizeUtil {

    private static final String TAG = "WeiboOptimize";

    private OptimizeUtil() {
    }

    public static long getCurTime() {
        return System.currentTimeMillis();
    }

    public static void log(String operation, long beginTime) {
        WeiboLogTool.d(TAG, operation + ": " + (getCurTime() - beginTime) + " ms");
    }
}
