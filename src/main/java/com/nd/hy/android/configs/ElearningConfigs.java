/*
 * Holds the app key in a static field for the life of the process. setAppKey stores null as an
 * empty string, so getAppKey never returns null.
 */
package com.nd.hy.android.configs;

/**
 * 组件配置中的 app key（原样保存，未解密）。
 */
public final class ElearningConfigs {

    private static String sAppKey = "";

    private ElearningConfigs() {
    }

    public static void setAppKey(String appKey) {
        sAppKey = appKey == null ? "" : appKey;
    }

    public static String getAppKey() {
        return sAppKey;
    }
}
