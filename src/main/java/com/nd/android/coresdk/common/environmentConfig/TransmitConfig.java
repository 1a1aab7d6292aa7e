package com.nd.android.coresdk.common.environmentConfig;

/**
 * 会话文件服务的地址与文件所在的内容服务名
 */
public final class TransmitConfig {

    private TransmitConfig() {
    }

    public static String getTransmitUrl() {
        return "https://im-file.example/v0.1";
    }

    public static String getServiceName() {
        return "im";
    }
}
