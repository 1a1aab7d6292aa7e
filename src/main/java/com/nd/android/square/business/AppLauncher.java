/*
 * Routes a square item to a launcher chosen by its target type: WEB goes to WebLaunch, CMP to
 * ComponentLaunch and UNKNOWN to UnknownLaunch, each run through BaseAppLaunch.launch.
 */
package com.nd.android.square.business;

import android.content.Context;

import com.nd.android.pagesdk.bean.PageCategoryItem;
import com.nd.android.square.business.launch.ComponentLaunch;
import com.nd.android.square.business.launch.UnknownLaunch;
import com.nd.android.square.business.launch.WebLaunch;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.commons.util.logger.Logger;

public class AppLauncher {
	
	private static String tag = "AppLaunchAgency";

	static {
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}
	
	/**
	 * 跳转到应用
	 * @param context
	 * @param app
	 * @return false - 暂不支持的跳转类型或跳转失败
	 */
	public static boolean launchApp(final Context context, final PageCategoryItem app) {
		if (context == null || app == null) {
			return false;
		}
		PageCategoryItem.TargetType targetType = app.getTargetType();
		BaseAppLaunch launchHelper = null;
		// Any type not listed falls to default, which logs the type and returns false without
		// building a launcher.
		switch (targetType) {
		case WEB:
			launchHelper = new WebLaunch();
			break;
		case CMP://组件
			launchHelper = new ComponentLaunch();
			break;
			
		case UNKNOWN:
			launchHelper = new UnknownLaunch();
			break;
		default:
			Logger.e(tag, "launchApp 暂不支持的跳转类型：" + targetType.getType());
			return false;
		}
		return launchHelper.launch(context, app);
	}
}
