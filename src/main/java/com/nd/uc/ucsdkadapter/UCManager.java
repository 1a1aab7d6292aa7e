/*
 * Forwards account operations from the adapter's types to the account SDK instance, looked up
 * afresh on every call. Settings and user-id calls pass through unchanged; users are wrapped in
 * the adapter CurrentUser, SDK failures are rethrown as the adapter AccountException, and login
 * callbacks are bridged by an SDK callback that converts each result before passing it on.
 * useAuthSdk only sets a static flag that isAuthSdk reports, and nothing here clears it.
 */
package com.nd.uc.ucsdkadapter;

import com.nd.uc.ucsdkadapter.core.AccountException;

/**
 * 账号 SDK 的适配层：UC 组件经它使用账号 SDK。useAuthSdk 标记组件配置了新版 SDK
 * （open_new_version_sdk）；本应用只有 com.nd.smartcan.accountclient 这一个账号 SDK，两种情况都交给它。
 */
public final class UCManager {

    private static final UCManager INSTANCE = new UCManager();
    /**
     * Static, so it can be set before the instance is used; once true it stays true.
     */
    private static boolean sAuthSdk;

    private UCManager() {
    }

    public static void useAuthSdk() {
        sAuthSdk = true;
    }

    public static boolean isAuthSdk() {
        return sAuthSdk;
    }

    public static UCManager getInstance() {
        return INSTANCE;
    }

    private static com.nd.smartcan.accountclient.UCManager sdk() {
        return com.nd.smartcan.accountclient.UCManager.getInstance();
    }

    public void setBaseUrl(String url) {
        sdk().setBaseUrl(url);
    }

    public void setCSSessionUrl(String url) {
        sdk().setCSSessionUrl(url);
    }

    public void setCaptchaBaseUrl(String url) {
        sdk().setCaptchaBaseUrl(url);
    }

    public void setCSBaseUrl(String url) {
        sdk().setCSBaseUrl(url);
    }

    public void setOrgName(String orgName) {
        sdk().setOrgName(orgName);
    }

    public void setGuestMode(boolean guestMode) {
        sdk().setGuestMode(guestMode);
    }

    /**
     * @return 当前登录用户，没有时为 null
     */
    public CurrentUser getCurrentUser() {
        com.nd.smartcan.accountclient.CurrentUser user = sdk().getCurrentUser();
        // A new wrapper on each call, so two calls give different objects for the same user.
        return user == null ? null : new CurrentUser(user);
    }

    public long getCurrentUserId() {
        return sdk().getCurrentUserId();
    }

    public void setCurrentUser(long uid) throws AccountException {
        try {
            sdk().setCurrentUser(uid);
        } catch (com.nd.smartcan.accountclient.core.AccountException e) {
            // The SDK exception becomes the cause, and its message and error info are copied into
            // the adapter exception.
            throw new AccountException(e);
        }
    }

    public void logoutForce() {
        sdk().logoutForce();
    }

    public void loginThirdPlatform(String orgName, long orgNodeId, String openId, String appId, String platformType,
                                   String accessToken, LoginCallback callback) {
        // adapt wraps the caller's callback so results arrive already converted to adapter types.
        sdk().loginThirdPlatform(orgName, orgNodeId, openId, appId, platformType, accessToken, adapt(callback));
    }

    /**
     * @param token 其他应用给出的登录令牌（CurrentUser.getLoginToken）
     */
    public void tokenLogin(String token, LoginCallback callback) {
        sdk().tokenLogin(token, adapt(callback));
    }

    /**
     * Each SDK result is converted on the way through: the user is wrapped, the failure rewrapped,
     * a cancel passed on as is.
     */
    private static com.nd.smartcan.accountclient.LoginCallback adapt(final LoginCallback callback) {
        return new com.nd.smartcan.accountclient.LoginCallback() {
            @Override
            public void onSuccess(com.nd.smartcan.accountclient.CurrentUser currentUser) {
                callback.onSuccess(new CurrentUser(currentUser));
            }

            @Override
            public void onFailed(com.nd.smartcan.accountclient.core.AccountException e) {
                callback.onFailed(new AccountException(e));
            }

            @Override
            public void onCanceled() {
                callback.onCanceled();
            }
        };
    }
}
