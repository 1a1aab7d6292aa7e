/*
 * Adds login headers to each outgoing request just before it is sent, using the shared state held
 * by UCManager. With no signed-in user, it only tags guest-mode requests with the organisation
 * name. With a user, it sets the Authorization header and extends the User-Agent.
 */
package com.nd.smartcan.accountclient;

import android.text.TextUtils;
import android.util.Base64;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.core.restful.ClientResourceUtils;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.core.security.IExtendedRequestDelegate;
import com.nd.smartcan.core.security.IFinalBeforeSendHandler;

/**
 * uc登录 后序拦截器 实现类
 *
 */
class AuthHeaderHandler implements IFinalBeforeSendHandler {

	private final UCManager manager;

	AuthHeaderHandler(UCManager ucManager) {
		manager = ucManager;
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	@Override
	public void handle(IExtendedRequestDelegate delegate) throws ResourceException {
		if (manager.currentUser == null) {
			// Both conditions are needed; otherwise the request leaves with no login header at
			// all.
			if (manager.guestMode && !TextUtils.isEmpty(manager.orgName)) {
				delegate.setRequestHead("Orgname", manager.orgName);
			}
		} else {
			CurrentUser currentUser = manager.currentUser;
			delegate.setRequestHead("Authorization", manager.buildAuthorizationHeader(delegate));
			// The user id is Base64-encoded with NO_WRAP so no line break ends up in the header;
			// id 12345 becomes "MTIzNDU=".
			delegate.setRequestHead("User-Agent",
					ClientResourceUtils.appendUserAgent(manager.getUserAgent(delegate.getHeaders()),
							Base64.encodeToString(String.valueOf(currentUser.getUserId()).getBytes(), Base64.NO_WRAP)));
		}
	}

}
