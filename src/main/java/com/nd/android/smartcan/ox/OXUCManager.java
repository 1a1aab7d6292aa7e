/*
 * Singleton that binds the OX UC base address into GlobalHttpConfig under the key OXUCBaseUrl.
 * init only sets a flag.
 */
package com.nd.android.smartcan.ox;

import com.nd.smartcan.frame.dao.GlobalHttpConfig;

/**
 * OX 环境的 UC 设置：OX 的 UC 地址为 OXUCBaseUrl。
 */
public final class OXUCManager {

    private static final OXUCManager INSTANCE = new OXUCManager();
    private boolean mInited;

    private OXUCManager() {
    }

    public static OXUCManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        mInited = true;
    }

    public void setBaseUrl(String url) {
        GlobalHttpConfig.bindArgument("OXUCBaseUrl", url);
    }
}
