/*
 * Returns the logged-in account's id as a string, for use as the current user's IM uri.
 */
package com.nd.module_im.im.util;

import com.nd.smartcan.accountclient.UCManager;

public final class CurrentUserUtils {

    private CurrentUserUtils() {
    }

    /**
     * @return 当前用户在 IM 中的 uri（uid）
     */
    public static String getCurrentUserUri() {
        return String.valueOf(UCManager.getInstance().getCurrentUserId());
    }
}
