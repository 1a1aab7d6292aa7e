/*
 * Wraps an account SDK user so callers see only the adapter type; getUserId reads through to the
 * wrapped object.
 */
package com.nd.uc.ucsdkadapter;

/**
 * 当前登录用户（适配层）。
 */
public class CurrentUser {

    private final com.nd.smartcan.accountclient.CurrentUser mUser;

    CurrentUser(com.nd.smartcan.accountclient.CurrentUser user) {
        mUser = user;
    }

    public long getUserId() {
        return mUser.getUserId();
    }
}
