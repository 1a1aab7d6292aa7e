/*
 * Opens the URL passed in its intent, then closes itself. ShortcutListActivity names this class as
 * the target of the shortcuts it places on the home screen. The toolbar shows the shortcut name,
 * and initData starts the jump right away.
 */
package com.nd.setting.module.shortcut.view;

import android.text.TextUtils;
import android.util.Log;

import com.nd.setting.base.SettingBaseActivity;
import com.nd.setting.helper.ToastHelper;
import com.nd.setting.helper.shortcuts.ShortcutUtil;
import com.nd.smartcan.appfactory.AppFactory;
import com.sdp.nd.social.settingui.R;

public class ShortcutBridgeActivity extends SettingBaseActivity {

	private static final String TAG = ShortcutBridgeActivity.class.getSimpleName();
	private String shortcutName;
	private String shortcutUrl;


	@Override
	protected int getContentViewLayout() {
		return R.layout.setting_shortcut_bridge_activity;
	}

	@Override
	protected void initIntent() {
		shortcutName = getIntent().getStringExtra(ShortcutUtil.INTENT_SHORTCUT_NAME);
		shortcutUrl = getIntent().getStringExtra(ShortcutUtil.INTENT_SHORTCUT_URL);
	}

	public void jumpToShortcutUrl() {
		// An empty URL and a URL that AppFactory reports as unavailable each show their own toast
		// instead of opening a page.
		if (!TextUtils.isEmpty(this.shortcutUrl)) {
			if (AppFactory.instance().urlAvailable(this.shortcutUrl)) {
				AppFactory.instance().goPage(this, this.shortcutUrl);
				Log.d(TAG, "jumpToShortcutUrl, jump to " + this.shortcutUrl);
			} else {
				Log.i(TAG, "jumpToShortcutUrl, shortcut url is not available.");
				ToastHelper.show(getString(R.string.setting_invalid_shortcut_url));
			}
		} else {
			Log.i(TAG, "jumpToShortcutUrl, shortcut url is empty.");
			ToastHelper.show(getString(R.string.setting_empty_shortcut_url));
		}

		// The activity finishes in every case, so it never stays on screen.
		this.finish();
	}

	@Override
	protected void initView() {
		setToolBarTitle(this.shortcutName);
	}

	@Override
	protected void initData() {
		jumpToShortcutUrl();
	}
}
