/*
 * Unbinds a third-party login on a worker thread. It first logs out of the third platform through
 * the manager, then sends a DELETE to the given URI. The result is null and failures are only
 * reported and logged, so the caller gets no signal of success or failure.
 */
package com.nd.smartcan.accountclient;

import android.os.AsyncTask;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.accountclient.thirdLogin.userInterface.IThirdPlatformLoginInfo;
import com.nd.smartcan.accountclient.utils.UcExceptionReporterHelper;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.core.restful.ClientResource;
import com.nd.smartcan.core.restful.ResourceException;

/**
 * 删除第三方登录 任务 异步类
 *
 */
class DeleteThirdLoginTask extends AsyncTask<String, Integer, Object> {

	private final UCManager manager;
	private final IThirdPlatformLoginInfo loginInfo;

	DeleteThirdLoginTask(UCManager ucManager, IThirdPlatformLoginInfo thirdPlatformLoginInfo) {
		this.manager = ucManager;
		this.loginInfo = thirdPlatformLoginInfo;
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	@Override
	protected Object doInBackground(String... uris) {
		return this.unbindThirdUser(uris);
	}

	protected Void unbindThirdUser(String... uris) {
		manager.logoutThirdPlatform(loginInfo);
		// Only the first URI is used; execute must be given at least one, or this line throws.
		ClientResource resource = new ClientResource(uris[0]);
		try {
			resource.delete();
		} catch (ResourceException e) {
			UcExceptionReporterHelper.reportException(resource.getTraceId(), e);
			Logger.w(UCManager.class.getSimpleName(), e.getMessage());
		}
		return null;
	}

}
