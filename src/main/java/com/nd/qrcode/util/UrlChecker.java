/*
 * Decides whether a scanned url points at the configured scan host and carries a registered action
 * prefix after it.
 */
package com.nd.qrcode.util;

import android.text.TextUtils;

import java.util.Map;

/**
 * 扫码地址检查。
 */
public final class UrlChecker {

    private UrlChecker() {
    }

    /**
     * @param actions 前缀（如 friend/）到组件id
     * @return url 是扫码服务地址，且其后的路径以某个登记的前缀开头
     */
    public static boolean isScanUrl(String url, Map<String, String> actions) {
        String host = HostConfig.getInstance().getHost();
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(host) || actions == null || !url.startsWith(host)) {
            return false;
        }
        String path = url.substring(host.length());
        // Leading slashes and question marks are stripped one at a time, so the host followed by
        // /?friend/1 leaves friend/1 for prefix matching.
        while (path.startsWith("/") || path.startsWith("?")) {
            path = path.substring(1);
        }
        for (String key : actions.keySet()) {
            // Empty keys are skipped, since every path starts with them.
            if (!TextUtils.isEmpty(key) && path.startsWith(key)) {
                return true;
            }
        }
        return false;
    }
}
