/*
 * Reads the logged-in user from UCManager and returns its numeric uid as text, or an empty string
 * when there is no current user or user record.
 */
package com.nd.module_birthdaywishes.sdk.utils;

import com.nd.smartcan.accountclient.CurrentUser;
import com.nd.smartcan.accountclient.UCManager;

/**
 * 当前登录用户的 uid。
 */
public final class CurrentUserIds {

    private CurrentUserIds() {
    }

    /**
     * @return 当前用户 uid 的十进制文本，未登录时为 ""
     */
    public static String getCurrentUserId() {
        CurrentUser currentUser = UCManager.getInstance().getCurrentUser();
        if (currentUser == null || currentUser.getUser() == null) {
            return "";
        }
        return String.valueOf(currentUser.getUser().getUid());
    }
}
