/*
 * Process-wide holder of captcha service settings: setBaseUrl publishes the address as the global
 * HTTP argument Auth2BaseUrl, while setAppId only stores the id in this instance.
 */
package com.nd.uc.auth2;

import com.nd.smartcan.frame.dao.GlobalHttpConfig;

/**
 * 验证码服务（auth2）的设置：服务地址与接入的应用 id。
 */
public final class Auth2Manager {

    private static final Auth2Manager INSTANCE = new Auth2Manager();
    private String mAppId;

    private Auth2Manager() {
    }

    public static Auth2Manager getInstance() {
        return INSTANCE;
    }

    public void setBaseUrl(String url) {
        GlobalHttpConfig.bindArgument("Auth2BaseUrl", url);
    }

    public void setAppId(String appId) {
        mAppId = appId;
    }
}
