/*
 * Builds a settings page from a page identifier passed in the intent and shows the presenter's
 * items in a refreshable list. On the root page it also shows a logout footer, and hides it for
 * guests. Loading is deferred through mIsNeedRefresh: initData and LoginEvent set it, and the next
 * onResume clears it and starts one automatic refresh. EventBus registration in initData must be
 * matched by the unregister in onDestroy, because the login and logout handlers update the footer
 * while the page is alive.
 */
package com.nd.setting.module.setting.view;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.setting.base.BaseListActivity;
import com.nd.setting.base.BaseListAdapter;
import com.nd.setting.event.entity.LoginEvent;
import com.nd.setting.event.entity.LogoutEvent;
import com.nd.setting.helper.GlobalHelper;
import com.nd.setting.helper.SettingErrorHelper;
import com.nd.setting.helper.ToastHelper;
import com.nd.setting.models.bean.SettingPageIdentifier;
import com.nd.setting.module.setting.event.entity.RefreshAllEvent;
import com.nd.setting.module.setting.presenter.SettingItem;
import com.nd.setting.module.setting.presenter.SettingPresenter;
import com.nd.smartcan.appfactory.AppFactory;
import com.sdp.nd.social.settingui.R;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 设置页面
 */
public class SettingActivity extends BaseListActivity<SettingItem> {
	/**
	 * Title resolved in initIntent and returned by getPageTitle.
	 */
	protected String mTitle;
	protected boolean mIsRootPage;
	protected SettingPageIdentifier mPageIdentifier;

	protected SettingAdapter mAdapter;
	protected SettingPresenter mPresenter;

	protected View mLogoutView;
	protected TextView mLogoutTv;
	/**
	 * Set when data must be reloaded on the next onResume, and cleared as soon as that reload
	 * starts.
	 */
	private boolean mIsNeedRefresh = false;



	@Override
	protected int getContentViewLayout() {
		return R.layout.setting_setting_activity;
	}

	@Override
	protected String getPageTitle() {
		return mTitle;
	}

	@Override
	protected int getListViewId() {
		return R.id.setting_listView;
	}

	@Override
	protected BaseListAdapter<SettingItem> getAdapter() {
		// Created lazily, so repeated calls return the same adapter that setList and
		// handleLogoutView later update.
		if (mAdapter == null) {
			mAdapter = new SettingAdapter(this);
		}
		return mAdapter;
	}

	@Override
	protected void initIntent() {
		Intent intent = getIntent();
		mPageIdentifier = (SettingPageIdentifier) intent.getSerializableExtra("SETTING.INTENT_KEY_PAGE_IDENTIFIER");
		// A missing extra falls back to a default identifier, so the later code never sees a null
		// identifier.
		if (mPageIdentifier == null) {
			mPageIdentifier = new SettingPageIdentifier();
		}
		mIsRootPage = mPageIdentifier.isRootPage();

		// Title fallback order: the root page always uses the fixed setting string; other pages
		// use the intent title, then the identifier's name, then that same fixed string, e.g. no
		// title extra and name "About" gives "About".
		if (mIsRootPage) {
			mTitle = getString(R.string.setting_xy_setting);
		} else {
			mTitle = intent.getStringExtra("SETTING.INTENT_KEY_TITLE");
			if (TextUtils.isEmpty(mTitle)) {
				mTitle = mPageIdentifier.getName();
			}
			if (TextUtils.isEmpty(mTitle)) {
				mTitle = getString(R.string.setting_xy_setting);
			}
		}
	}

	@Override
	protected void initFooterView() {
		ListView listView = getListView();
		// The footer is inflated on every page so mLogoutTv is never null in initListener, but it
		// is attached only on the root page.
		mLogoutView = LayoutInflater.from(this).inflate(R.layout.setting_setting_logout_layout, listView, false);
		mLogoutTv = (TextView) mLogoutView.findViewById(R.id.login_out);
		if (mIsRootPage) {
			listView.addFooterView(mLogoutView);
			handleLogoutView();
		}
	}

	@Override
	protected void initListener() {
		mLogoutTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				AppFactory.instance().goPage(SettingActivity.this, "cmp://com.nd.sdp.uc_component/logout");
				//延迟500毫秒后关闭设置界面
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						SettingActivity.this.finish();
					}
				}, 500);
			}
		});
	}

	@Override
	protected void initData() {
		EventBus.getDefault().register(this);
		mPresenter = new SettingPresenter();
		mPresenter.attach(this);
		// The first load waits for onResume rather than starting here.
		mIsNeedRefresh = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mIsNeedRefresh) {
			// The flag is cleared before refreshing, so later resumes do not reload again unless a
			// login sets it.
			mIsNeedRefresh = false;
			doAutoRefreshData();
		}
		// Once items are loaded, every resume posts RefreshAllEvent so listeners can update the
		// shown items.
		if (mList != null &&  mList.size() > 0) {
			EventBus.getDefault().post(new RefreshAllEvent());
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		mPresenter.detach();
	}

	@Override
	protected void onListViewRefresh(boolean isRefresh) {
		// The presenter loads items for this page's identifier and reports back through setList or
		// error.
		mPresenter.getPageSettings(mPageIdentifier);
	}


	//数据接口************************************************************************************
	@Override
	public void error(Throwable t) {
		SettingErrorHelper.show(t, R.string.setting_page_loading_failed);
	}

	@Override
	public void setList(List<SettingItem> list) {
		// An empty or null result shows a failure toast but is still stored and handed to the
		// adapter.
		if (list == null || list.size() == 0) {
			ToastHelper.show(R.string.setting_page_loading_failed);
		}
		mList = list;
		mAdapter.setList(list);
	}

	//Tool************************************************************************************
	protected void doAutoRefreshData() {
		mListView.doAutoRefresh();
	}

	//事件
	public void onEventMainThread(LoginEvent loginEvent) {
		// After a login, the page reloads on the next onResume and updates the footer now.
		mIsNeedRefresh = true;
		handleLogoutView();
	}
	public void onEventMainThread(LogoutEvent logoutEvent) {
		handleLogoutView();
	}

	private void handleLogoutView() {
		try {
			// Guests get no logout button; re-setting the current list makes the adapter redraw
			// with the new login state.
			if (GlobalHelper.INSTANCE.isGuest()) {
				mLogoutTv.setVisibility(View.GONE);
			} else {
				mLogoutTv.setVisibility(View.VISIBLE);
			}
			mAdapter.setList(mList);
		} catch (Exception e) {

		}
	}
}
