/*
 * Lists shortcut items from ShortcutPresenter and puts the tapped one on the home screen.
 * ShortcutBridgeActivity is the target, so the shortcut opens the item's link through it. A tap
 * first requests the launcher shortcut and write-settings permissions, and creates the shortcut
 * only if they are granted. The result of each creation is shown as a toast, and subscriptions
 * collects the pending creations so onDestroy can cancel them.
 */
package com.nd.setting.module.shortcut.view;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.nd.setting.base.BaseListActivity;
import com.nd.setting.base.BaseListAdapter;
import com.nd.setting.helper.ToastHelper;
import com.nd.setting.helper.shortcuts.ShortcutUtil;
import com.nd.setting.models.bean.SettingCategoryItem;
import com.nd.setting.module.shortcut.presenter.ShortcutPresenter;
import com.sdp.nd.social.settingui.R;

import java.util.List;

import permissioncheck.BasePermissionResultListener;
import permissioncheck.PermissionUtil;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class ShortcutListActivity extends BaseListActivity<SettingCategoryItem> {

	private static final String TAG = ShortcutListActivity.class.getSimpleName();

	private String mTitle;
	private ShortcutListAdapter mAdapter;
	private ShortcutPresenter mPresenter;
	/**
	 * Cache flag passed to the presenter: doAutoRefreshData clears it, and onListViewRefresh sets
	 * it to true before each reload.
	 */
	private boolean mIsIgnoreCache = true;

	/**
	 * Holds the shortcut-creation subscriptions so onDestroy can cancel them.
	 */
	private CompositeSubscription subscriptions = new CompositeSubscription();


	@Override
	protected int getContentViewLayout() {
		return R.layout.setting_shortcut_list_activity;
	}

	@Override
	protected String getPageTitle() {
		return mTitle;
	}

	@Override
	protected int getListViewId() {
		return R.id.shortcut_listView;
	}

	@Override
	protected BaseListAdapter<SettingCategoryItem> getAdapter() {
		// Returns the field without creating it, so it stays null until initView has run.
		return mAdapter;
	}

	@Override
	protected void initIntent() {
		mTitle = getIntent().getStringExtra("SETTING.INTENT_KEY_TITLE");
		if (TextUtils.isEmpty(mTitle)) {
			mTitle = getString(R.string.setting_title_add_to_desktop);
		}
	}

	@Override
	public void initView() {
		// The adapter is built before super.initView() so that getAdapter() already returns it by
		// then.
		mAdapter = new ShortcutListAdapter(this);
		super.initView();
	}

	@Override
	protected void initListener() {
	}

	@Override
	protected void initData() {
		mPresenter = new ShortcutPresenter();
		mPresenter.attach(this);
		doAutoRefreshData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		subscriptions.unsubscribe();
		mPresenter.detach();
	}

	@Override
	protected void onListViewRefresh(boolean isRefresh) {
		// Every list refresh reloads with the cache skipped.
		mIsIgnoreCache = true;
		mPresenter.reload(mIsIgnoreCache);
	}

	@Override
	protected void onListViewItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The clicked position indexes mList, the list last given to setList.
		handleOnShortcutItemClick(mList.get(position));
	}

	@Override
	public void error(Throwable t) {
		// The throwable is not shown; the user sees one fixed failure message.
		ToastHelper.show(getString(R.string.setting_shortcut_loading_failed));
	}

	@Override
	public void setList(List<SettingCategoryItem> list) {
		// Kept in mList so item clicks can find the tapped item by position.
		mList = list;
		mAdapter.setList(list);
	}

	protected void doAutoRefreshData() {
		mIsIgnoreCache = false;
		mListView.doAutoRefresh();
	}

	public void handleOnShortcutItemClick(final SettingCategoryItem item) {
		// Creation starts only from onSuccess, so nothing happens unless both permissions are
		// granted.
		PermissionUtil.request(this,
				new BasePermissionResultListener() {
					@Override
					public void onSuccess(Activity activity) {
						handleOnCreateShortcut(item);
					}
				},
				"com.android.launcher.permission.INSTALL_SHORTCUT",
				"android.permission.WRITE_SETTINGS"
		);
	}

	public void handleOnCreateShortcut(final SettingCategoryItem item) {
		// The shortcut uses the item's name, target and icon URL, and ShortcutBridgeActivity is
		// the class that opens the target.
		subscriptions.add(
				ShortcutUtil
						.createShortcutOnHomeScreenAsync(
								this,
								item.getName(),
								item.getTarget(),
								item.getIconUrl(),
								ShortcutBridgeActivity.class)
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new Subscriber<ShortcutUtil.ShortcutResult>() {
							@Override
							public void onCompleted() {

							}

							@Override
							public void onError(Throwable e) {
								Log.e(TAG, "onShortcutItemClick, shortcut creation is failed with exception: " + e.getMessage(), e);
								ToastHelper.show(getString(R.string.setting_create_shortcut_failed_on_home_screen));
							}

							@Override
							public void onNext(ShortcutUtil.ShortcutResult shortcutResult) {
								// The result is checked in order: created gives a success toast;
								// an existing shortcut, matched by intent or by title, gives the
								// same "exists" toast, logged separately; any other result counts
								// as failure.
								if (shortcutResult.isCreated()) {
									ToastHelper.show(getString(R.string.setting_add_shortcut_to_home_succeed));
								} else if (shortcutResult.isExistsWithIntent()) {
									Log.i(TAG, "onShortcutItemClick, shortcut exists with intent");
									ToastHelper.show(getString(R.string.setting_shortcut_exists_on_home_screen));
								} else if (shortcutResult.isExistsWithTitle()) {
									Log.i(TAG, "onShortcutItemClick, shortcut exists with title");
									ToastHelper.show(getString(R.string.setting_shortcut_exists_on_home_screen));
								} else {
									Log.w(TAG, "onShortcutItemClick, shortcut creation is failed weird.");
									ToastHelper.show(getString(R.string.setting_create_shortcut_failed_on_home_screen));
								}
							}
						}));
	}
}
