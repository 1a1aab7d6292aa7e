/*
 * Runs an account-and-password login through UCManager.doLogin on a worker thread and reports to
 * an optional LoginCallback on the UI thread. The background step returns null on success, or the
 * caught ResourceException on failure. onPostExecute turns that into onSuccess with the manager's
 * current user, or into onFailed with a converted AccountException.
 */
package com.nd.smartcan.accountclient;

import android.os.AsyncTask;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.accountclient.model.LoginOptions;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.core.restful.ResourceException;

/**
 * 账号登录 任务 异步类
 *
 */
class LoginAsyncTask extends AsyncTask<Void, Integer, Object> {

	private final UCManager manager;
	private final String account;
	private final String password;
	private final String clientId;
	private final String clientSecret;
	private final String scope;
	private final String grantType;
	private final String extraParam;
	private final LoginOptions options;
	private final LoginCallback callback;

	LoginAsyncTask(UCManager ucManager, String accountStr, String pswd,
                   String appkey, String appSecret, String ucScope,
                   String mode, String loginExtraParam, LoginOptions loginOptions,
                   LoginCallback loginCallback) {
		this.manager = ucManager;
		this.account = accountStr;
		this.password = pswd;
		this.clientId = appkey;
		this.clientSecret = appSecret;
		this.scope = ucScope;
		this.grantType = mode;
		this.extraParam = loginExtraParam;
		this.options = loginOptions;
		this.callback = loginCallback;
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	@Override
	protected Object doInBackground(Void... params) {
		return this.loginInBackground(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		if (null == result) {
			if (callback != null) {
				// A null result means doLogin returned normally, so the manager's current user is
				// reported as the logged-in user.
				callback.onSuccess(manager.currentUser);
			}
		} else {
			// A non-null result that is not a ResourceException would reach no callback at all.
			if (result instanceof ResourceException) {
				if (callback != null) {
					callback.onFailed(UCManager.toAccountException((ResourceException)result));
				}
			}
		}
	}

	protected Object loginInBackground(Void... params) {
		try {
			manager.doLogin(account, password, clientId, clientSecret, scope,
					grantType, extraParam, options);
		} catch (ResourceException e) {
			Logger.w(UCManager.class.getSimpleName(), "loginAsync:"+e.getMessage());
			// The exception is returned rather than thrown so it crosses to the UI thread as the
			// task result.
			return e;
		}
		return null;
	}

}
