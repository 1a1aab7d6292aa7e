/*
 * Reads the logged-in user from UCManager.
 */
package com.nd.sdp.android.uc.client.util;

import com.nd.smartcan.accountclient.UCManager;

/**
 * 当前登录用户的便捷方法。
 */
public final class UCManagerUtil {

    private UCManagerUtil() {
    }

    /**
     * @return 当前用户的 id（数字），没有登录时为 "0"
     */
    public static String getUserId() {
        return String.valueOf(UCManager.getInstance().getCurrentUserId());
    }

    public static boolean isUserLogin() {
        // Logged in means UCManager has a current user object.
        return UCManager.getInstance().getCurrentUser() != null;
    }
}
