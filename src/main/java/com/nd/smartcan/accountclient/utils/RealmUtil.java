/*
 * Returns the fixed UC realm for a null or empty realm and tests whether a realm string is exactly
 * that realm; the class keeps no state.
 */
package com.nd.smartcan.accountclient.utils;

import android.text.TextUtils;

/**
 * 用户信息的应用域（realm）。
 */
public final class RealmUtil {

    /** UC 自身的 realm */
    public static final String DEFAULT_REALM = "uc.sdp.nd";

    private RealmUtil() {
    }

    /**
     * @return realm，为空时为默认 realm
     */
    public static String defaultRealm(String realm) {
        return TextUtils.isEmpty(realm) ? DEFAULT_REALM : realm;
    }

    public static boolean equalsDefaultRealm(String realm) {
        // Calling equals on the constant means a null argument returns false instead of throwing.
        return DEFAULT_REALM.equals(realm);
    }
}
