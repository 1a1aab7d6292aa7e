/*
 * Handles items of unknown target type by showing the square unknown-error toast and reporting
 * failure, so nothing is opened.
 */
package com.nd.android.square.business.launch;

import android.content.Context;

import com.nd.android.pagesdk.bean.PageCategoryItem;
import com.nd.android.square.R;
import com.nd.android.square.business.BaseAppLaunch;
import com.nd.android.square.ui.util.ToastHelper2;
import com.nd.sdp.imapp.fix.Hack;

/**
 * 未知跳转
 */
public class UnknownLaunch extends BaseAppLaunch {

	public UnknownLaunch() {
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}

	@Override
	protected boolean doLaunch(Context context, PageCategoryItem app) {
		ToastHelper2.show(context, R.string.square_unknown_err);
		return false;
	}

}
