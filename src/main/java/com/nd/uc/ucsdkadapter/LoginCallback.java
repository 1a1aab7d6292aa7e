/*
 * Receives the outcome of an asynchronous login in adapter types: the logged-in user, a cancel, or
 * a wrapped account failure.
 */
package com.nd.uc.ucsdkadapter;

import com.nd.uc.ucsdkadapter.core.AccountException;

/**
 * 异步登录的结果（适配层）。
 */
public interface LoginCallback {

    void onSuccess(CurrentUser currentUser);

    void onCanceled();

    void onFailed(AccountException e);
}
