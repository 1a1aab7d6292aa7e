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

    /**
     * @return 账号 SDK 的当前用户
     */
    public com.nd.smartcan.accountclient.CurrentUser getCurrentUser() {
        return mUser;
    }
}
