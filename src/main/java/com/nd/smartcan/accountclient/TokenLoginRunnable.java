/*
 * Logs in from an encrypted token on whichever thread runs it, so the callback is invoked on that
 * same thread. The token is turned into a LoginResult, applied through handleLoginResult, and then
 * the manager's current user is passed to onSuccess.
 */
package com.nd.smartcan.accountclient;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.accountclient.core.AccountException;
import com.nd.smartcan.accountclient.core.LoginResult;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.core.restful.Status;

/**
 * Token登录runnable
 */
class TokenLoginRunnable implements Runnable {

	private final UCManager manager;
	private final String token;
	/**
	 * Must not be null; every path calls it without a check.
	 */
	private final LoginCallback callback;
	
	TokenLoginRunnable(UCManager ucManager, String tokenStr, LoginCallback loginCallback) {
		this.manager = ucManager;
		this.token = tokenStr;
		this.callback = loginCallback;
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	@Override
	public void run() {
		try {
			LoginResult loginResult = manager.copyTokenFromUcEncrypted(token);
			manager.handleLoginResult(loginResult, null, null);
			callback.onSuccess(manager.currentUser);
		} catch (ResourceException e) {
			Logger.w(UCManager.class.getSimpleName(), "tokenLogin:"+e.getMessage());
			callback.onFailed(UCManager.toAccountException(e));
		} catch (Exception e) {
			callback.onFailed(new AccountException(new Status(-1), null));
		}
	}

}
