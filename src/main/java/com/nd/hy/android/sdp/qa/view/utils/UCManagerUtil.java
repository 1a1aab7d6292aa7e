/*
 * Returns the current user id from the account client as a decimal string, read again on each
 * call.
 */
package com.nd.hy.android.sdp.qa.view.utils;

import com.nd.smartcan.accountclient.UCManager;

/**
 * 当前登录用户的 id。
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
}
