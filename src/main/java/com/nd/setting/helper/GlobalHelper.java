/*
 * Singleton that asks UCManager's current instance on every call, so answers follow login changes
 * without caching.
 */
package com.nd.setting.helper;

import com.nd.smartcan.accountclient.UCManager;

/**
 * 当前用户：游客、第三方登录、uid。
 */
public enum GlobalHelper {
    INSTANCE;

    public boolean isGuest() {
        return UCManager.getInstance().isGuest();
    }

    public boolean is3rdLogin() {
        return UCManager.getInstance().isloginThirdPlatform();
    }

    public long getUid() {
        return UCManager.getInstance().getCurrentUserId();
    }
}
