/*
 * Builds HTTPS base URLs for the UC, content-session and content services for a UCEnv. Each
 * no-argument overload uses UCEnv.Product. Every URL is a per-environment prefix followed by a
 * fixed host name and a trailing slash, so callers can append paths directly.
 */
package com.nd.smartcan.accountclient.core;

import com.nd.smartcan.accountclient.UCEnv;

/**
 * 各环境的 UC、内容服务默认地址（配置中的占位主机）。
 */
public final class MAFUri {

    private MAFUri() {
    }

    public static String getUcServerUrl() {
        return getUcServerUrl(UCEnv.Product);
    }

    public static String getUcServerUrl(UCEnv env) {
        return "https://" + prefix(env) + "uc.example/";
    }

    public static String getCsSessionUrl() {
        return getCsSessionUrl(UCEnv.Product);
    }

    public static String getCsSessionUrl(UCEnv env) {
        return "https://" + prefix(env) + "cs-session.example/";
    }

    public static String getCsBaseUrl() {
        return getCsBaseUrl(UCEnv.Product);
    }

    public static String getCsBaseUrl(UCEnv env) {
        return "https://" + prefix(env) + "cs.content.example/";
    }

    private static String prefix(UCEnv env) {
        // Product and null get no prefix, so the bare host name is used. Any other constant adds
        // its lower-cased name and a dot; for example, a constant named Test would give the prefix
        // test.
        return env == null || env == UCEnv.Product ? "" : env.name().toLowerCase() + ".";
    }
}
