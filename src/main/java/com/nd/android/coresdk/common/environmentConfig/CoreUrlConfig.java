package com.nd.android.coresdk.common.environmentConfig;

/**
 * IM 服务与 IM 核心服务（点对点会话等）的地址
 */
public final class CoreUrlConfig {

    private CoreUrlConfig() {
    }

    public static String getCoreUrl() {
        return "https://im-core.example/v0.2";
    }

    /**
     * @return IM 服务（传输层的长连接）的主机
     */
    public static String getIMHost() {
        return "im.example";
    }

    public static int getIMPort() {
        return 443;
    }

    /**
     * @return 多语言资源服务的地址
     */
    public static String getLanguageUrl() {
        return "https://im-language.example/v0.1";
    }
}
