/*
 * Process-wide singleton holding the scan service host that UrlChecker compares scanned urls
 * against. The host stays null until one of the two save methods runs.
 */
package com.nd.qrcode.util;

import android.text.TextUtils;

import com.nd.smartcan.appfactory.Config.Bean.IConfigBean;
import com.nd.smartcan.appfactory.keying.ProtocolConstant;

/**
 * 扫码服务地址：服务配置的 host，没有时按运行环境取。
 */
public final class HostConfig {

    private static final String KEY_HOST = "host";
    private static final String HOST_FORMAL = "http://scan.example/s";

    private static final HostConfig INSTANCE = new HostConfig();

    private String mHost;

    private HostConfig() {
    }

    public static HostConfig getInstance() {
        return INSTANCE;
    }

    public void saveServiceBean(IConfigBean serviceBean) {
        String host = serviceBean.getProperty(KEY_HOST, null);
        // An empty or missing host property leaves the current value unchanged, so an earlier host
        // is kept.
        if (!TextUtils.isEmpty(host)) {
            mHost = host;
        }
    }

    /**
     * 本配置的各环境使用同一扫码地址。
     */
    public void saveEnvironment(ProtocolConstant.ENV_TYPE env) {
        // This overwrites any host set by saveServiceBean, so whichever of the two calls runs
        // later decides the value.
        mHost = HOST_FORMAL;
    }

    public String getHost() {
        return mHost;
    }
}
