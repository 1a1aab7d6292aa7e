/*
 * Opens a web target. Without a network connection it shows a toast and returns false. Otherwise
 * it substitutes the signed-in user's uid and display name into the URL and applies the component
 * URL replacement. The result opens in the app web view when it is http or https, and through
 * AppFactory.goPage when it is not.
 */
package com.nd.android.square.business.launch;

import android.content.Context;
import android.text.TextUtils;

import com.nd.android.mycontact.common.UserHelper;
import com.nd.android.pagesdk.bean.PageCategoryItem;
import com.nd.android.square.R;
import com.nd.android.square.business.BaseAppLaunch;
import com.nd.android.square.ui.util.ToastHelper2;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.commons.util.helper.Tools;

import java.util.Locale;

import utils.AfWebViewUtils;
import utils.urlParam.UrlMacroparameterUtils;
import utils.urlParam.UrlMacroparameterUtils.UrlParamValue;

public class WebLaunch extends BaseAppLaunch {

	public WebLaunch() {
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}
	
	@Override
	protected boolean doLaunch(Context context, PageCategoryItem app) {
		if (!Tools.isNetworkAvailable(context)) {
			ToastHelper2.show(context, R.string.square_network_not_available);
			return false;
		}
		
		String url =  app.getTargetUri();
		if (!UCManager.getInstance().isGuest()) {
			User user = UCManager.getInstance().getCurrentUser().getUser();
			if (user != null) {
				UrlParamValue v = new UrlParamValue();
				v.toUid = user.getUid();
				v.displayName = UserHelper.getUserDisplayName(user);
				url = UrlMacroparameterUtils.replaceUrlParam(url, v);
			}
		}
		
		String compUrl = UrlMacroparameterUtils.getUrlReplaceResultFromComponent(context, url);
		// The scheme test runs on the replaced URL, so a replacement can turn a web item into a
		// page route.
		if (isHttpUrl(compUrl)) {
			AfWebViewUtils.startAfWebView(context, compUrl);
		} else {
			AppFactory.instance().goPage(context, compUrl);
		}
		return true;
	}

	public static boolean isHttpUrl(String url) {
		if (!TextUtils.isEmpty(url)) {
			String u = url.toLowerCase(Locale.ENGLISH);
			return u.startsWith("http://") || u.startsWith("https://");
		}
		return false;
	}
}
