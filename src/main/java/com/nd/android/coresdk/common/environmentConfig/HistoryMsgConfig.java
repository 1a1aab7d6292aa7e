package com.nd.android.coresdk.common.environmentConfig;

/**
 * 历史消息服务的地址（以 / 结尾）
 */
public final class HistoryMsgConfig {

    private HistoryMsgConfig() {
    }

    public static String getHistoryMsgService() {
        return "https://im-history.example/";
    }
}
