/*
 * Reads and writes the app key in EleSharePreUtil preferences, keyed by the current role. Each
 * call reads the role again, so a key saved under one role is not returned for another.
 */
package com.nd.hy.android.configs.cache;

import com.nd.hy.android.configs.utils.EleSharePreUtil;
import com.nd.hy.android.hermes.frame.base.AppContextUtil;

/**
 * 按用户角色缓存取得的项目密钥：每个角色一份，换了角色即取不到别的角色的密钥。
 */
public final class RoleAppkeyCache {

    private RoleAppkeyCache() {
    }

    /**
     * @return 当前角色的密钥，没有时为空串
     */
    public static String getValue() {
        // Two separate prefs lookups: the first reads the stored role, and the second fetches the
        // key saved under that role.
        return prefs().getRoleAppkey(prefs().getRole());
    }

    public static void updateCache(String appKey) {
        prefs().saveRoleAppkey(prefs().getRole(), appKey);
    }

    private static EleSharePreUtil prefs() {
        // Fetches the preferences helper from the app-wide context, so callers need no context of
        // their own.
        return EleSharePreUtil.getInstatce(AppContextUtil.getContext());
    }
}
