/*
 * Static lifecycle holder for the tag search platform. onInit stores the platform, afterInit
 * checks that it was stored and marks the module ready, and onDestroy clears both. The calls are
 * meant to follow that order.
 */
package com.nd.hy.android.search.tag.config;

import android.content.Context;

/**
 * 标签搜索模块的初始化：onInit 给出平台，afterInit 之后可用，onDestroy 清除。
 */
public final class EleSearchTagPlatformHelper {

    private static EleSearchTagPlatform sPlatform;
    private static boolean sReady;

    private EleSearchTagPlatformHelper() {
    }

    /**
     * The context is not kept. A second call replaces the platform without changing the ready
     * flag.
     */
    public static void onInit(Context context, EleSearchTagPlatform platform) {
        sPlatform = platform;
    }

    public static void afterInit() {
        if (sPlatform == null) {
            // Calling afterInit before onInit, or after onDestroy, fails here instead of marking
            // the module ready with no platform.
            throw new IllegalStateException("EleSearchTagPlatformHelper.onInit has not been called");
        }
        sReady = true;
    }

    public static boolean isReady() {
        return sReady;
    }

    public static EleSearchTagPlatform getPlatform() {
        return sPlatform;
    }

    public static void onDestroy() {
        sReady = false;
        sPlatform = null;
    }
}
