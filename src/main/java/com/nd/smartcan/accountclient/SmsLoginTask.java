/*
 * Logs in with a phone number, SMS verification code and area code on a worker thread, then
 * notifies an optional LoginCallback on the UI thread. The proxy's smsLogin result is applied
 * through handleLoginResult while still in the background. So by the time onPostExecute sees a
 * null result, the login has already been applied to the manager.
 */
package com.nd.smartcan.accountclient;

import android.os.AsyncTask;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.accountclient.core.AccountException;
import com.nd.smartcan.accountclient.core.LoginResult;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.core.restful.Status;

/**
 * 短信登录 任务 异步类
 *
 */
class SmsLoginTask extends AsyncTask<Void, Integer, Object> {

	private final UCManager manager;
	private final String phone;
	private final String verifyCode;
	private final String areaCode;
	private final LoginCallback callback;

	SmsLoginTask(UCManager ucManager, String phoneNum, String verifyCodeStr,
                 String codeArea, LoginCallback loginCallback) {
		this.manager = ucManager;
		this.phone = phoneNum;
		this.verifyCode = verifyCodeStr;
		this.areaCode = codeArea;
		this.callback = loginCallback;
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	@Override
	protected Object doInBackground(Void... params) {
		return this.smsLogin2(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		if (null == result) {
			if (callback != null) {
				callback.onSuccess(manager.currentUser);
			}
		} else {
			if (result instanceof ResourceException) {
				if (callback != null) {
					callback.onFailed(UCManager.toAccountException((ResourceException)result));
				}
			} else {
				// Any other non-null result is reported as a generic failure with status -1.
				if (callback != null) {
					callback.onFailed(new AccountException(new com.nd.smartcan.core.restful.Status(-1), null));
				}
			}
		}
	}

	protected Object smsLogin2(Void... args) {
		try {
			LoginResult loginResult = manager.getUCManagerProxy().smsLogin(
					phone, verifyCode, areaCode);
			// An SMS login has no third-party info or parameters, hence the two nulls.
			manager.handleLoginResult(loginResult, null, null);
		} catch (ResourceException e) {
			Logger.w(UCManager.class.getSimpleName(), "smsLogin:"+e.getMessage());
			return e;
		}
		return null;
	}

}
