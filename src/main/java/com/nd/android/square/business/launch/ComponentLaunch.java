package com.nd.android.square.business.launch;

import android.content.Context;
import android.text.TextUtils;

import com.nd.android.mycontact.common.UserHelper;
import com.nd.android.pagesdk.bean.PageCategoryItem;
import com.nd.android.square.R;
import com.nd.android.square.business.BaseAppLaunch;
import com.nd.android.square.business.ext.ExtObjectCheck;
import com.nd.android.square.ui.util.ToastHelper2;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.appfactory.AppFactory;

import java.util.Locale;

import utils.urlParam.UrlMacroparameterUtils;
import utils.urlParam.UrlMacroparameterUtils.UrlParamValue;

public class ComponentLaunch extends BaseAppLaunch {

	public ComponentLaunch() {
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	@Override
	protected boolean doLaunch(Context context, PageCategoryItem app) {
		String url = app.getTargetUri();
		
		boolean bCmpRegister = false;
		// The ext object is cast to ExtObjectCheck, and a null ext object counts as unregistered.
		if (app.getExtObj() != null && ((ExtObjectCheck)app.getExtObj()).isRegistered(url)) {
			bCmpRegister = true;
		}
		
		// Non-cmp URLs skip the registration check and launch even when not registered.
		if (isCmpUrl(url) && !bCmpRegister) {
			ToastHelper2.show(context, R.string.square_cmp_unregister);
			return false;
		}
		// For a guest, or a current user without a User object, the URL stays unchanged.
		if (!UCManager.getInstance().isGuest()) {
			User user = UCManager.getInstance().getCurrentUser().getUser();
			if (user != null) {
				UrlParamValue v = new UrlParamValue();
				v.toUid = user.getUid();
				v.displayName = UserHelper.getUserDisplayName(user);
				url = UrlMacroparameterUtils.replaceUrlParam(url, v);
			}
		}
		url = UrlMacroparameterUtils.getUrlReplaceResultFromComponent(context, url);
        AppFactory.instance().goPage(context, url);
		return true;
	}

	public static boolean isCmpUrl(String url) {
		return !TextUtils.isEmpty(url) && url.toLowerCase(Locale.ENGLISH).startsWith("cmp://");
	}
	
	public static boolean hasComponent(String url) {
		return !TextUtils.isEmpty(url) && AppFactory.instance().getComponent(url) != null;
	}
	
	/**
	 * 获取自定义协议里的组件名
	 * 协议格式：
	 * 1、用组件：cmp://组件名/服务id/actionname?key1=value1。
	 * 例如cmp://com.nd.social.chat/chat/conversation?to_uid=123。返回com.nd.social.chat
	 *
	 * @param url 跳转目标地址
	 */
	public static String getComponentName(String url) {
		url = url.toLowerCase();
		final String COMPONENT_PREFIX = "cmp://";

		int start = url.indexOf(COMPONENT_PREFIX) + COMPONENT_PREFIX.length();
		int end = url.indexOf('/', start);
		if (end < 0) {
			end = url.length();
		}
		return url.substring(start, end);
	}
}
