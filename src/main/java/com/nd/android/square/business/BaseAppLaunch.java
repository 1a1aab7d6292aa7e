/*
 * Base for the square launchers: launch answers false for a null context or item, and otherwise
 * returns whatever the subclass's doLaunch returns.
 */
package com.nd.android.square.business;

import android.content.Context;

import com.nd.android.pagesdk.bean.PageCategoryItem;
import com.nd.sdp.imapp.fix.Hack;

public abstract class BaseAppLaunch {

	public BaseAppLaunch() {
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	/**
	 * 跳转应用
	 * @param context
	 * @param app
	 * @return true-跳转成功
	 */
	public final boolean launch(Context context, PageCategoryItem app) {
		if (context == null || app == null) {
			return false;
		}
		return this.doLaunch(context, app);
	}
	
	protected abstract boolean doLaunch(Context context, PageCategoryItem app);
}
