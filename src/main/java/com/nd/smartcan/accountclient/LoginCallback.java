/*
 * The outcome of an asynchronous login: success with the current user, failure with an
 * AccountException, or cancellation.
 */
package com.nd.smartcan.accountclient;

import com.nd.smartcan.accountclient.core.AccountException;

/**
 * 异步登录的结果。
 */
public interface LoginCallback {

    void onSuccess(CurrentUser currentUser);

    void onFailed(AccountException e);

    void onCanceled();
}
