/*
 * Callback for the result of a single sign-on attempt. Success carries the logged-in user and
 * failure carries a message.
 */
package com.nd.smartcan.accountclient.core;

import com.nd.smartcan.accountclient.CurrentUser;

/**
 * 单点登录的结果。
 */
public interface ILoginCallback {

    void onLoginSuccess(CurrentUser currentUser);

    void onLoginFailed(String message);

    void onLoginCancel();
}
