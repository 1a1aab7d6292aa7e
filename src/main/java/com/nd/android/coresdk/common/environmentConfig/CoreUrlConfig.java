package com.nd.android.coresdk.common.environmentConfig;

/**
 * IM 核心服务（点对点会话等）的地址
 */
public final class CoreUrlConfig {

    private CoreUrlConfig() {
    }

    public static String getCoreUrl() {
        return "https://im-core.example/v0.2";
    }
}
