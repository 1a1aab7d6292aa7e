/*
 * Hosts a ViewPager of BaseFragment pages with a matching TabLayout under a toolbar with an up
 * button, and keeps tab and page selection in step. initComponent binds the views, then fills
 * fragments, then builds one tab per fragment titled by its getFragmentNameRes, so tabs and pages
 * share indexes. Only MyPresentLiveFragment is added, so the tab bar is hidden.
 */
package com.nd.sdp.livepush.imp.mmyzone.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.nd.sdp.livepush.R;
import com.nd.sdp.livepush.imp.base.BaseFragment;
import com.nd.sdp.livepush.imp.base.BaseFragmentActivity;
import com.nd.sdp.livepush.imp.mmyzone.adapter.ListTabFragmentAdapter;
import com.nd.sdp.livepush.imp.mmyzone.fragment.MyPresentLiveFragment;

import java.util.ArrayList;

public class MyLiveZoneActivity extends BaseFragmentActivity
		implements TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener {

	private Toolbar toolbar;
	private TabLayout tlCategory;
	private ViewPager vpFragment;
	private ArrayList<BaseFragment> fragments = new ArrayList<>();
	private ListTabFragmentAdapter adapter;

	public static void startThisActivity(Context context) {
		Intent intent = new Intent(context, MyLiveZoneActivity.class);
		// 如果在非UI组件上调用的startThisActivity，必要要加这个flag
		if (!(context instanceof Activity)) {
			// Any non-Activity context, such as a service or the application, gets the new-task
			// flag.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);

	}

	@Override
	public int getLayoutResID() {
		return R.layout.sl_mmyzone_activity_my_live_zone;
	}

	@Override
	public void initComponent(Bundle savedInstanceState) {
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		tlCategory = (TabLayout) findViewById(R.id.tl_category);
		vpFragment = (ViewPager) findViewById(R.id.vp_fragment);

		initToolbar();
		// initFragment must run before initTab, which reads fragments for the tab count and
		// titles.
		initFragment();
		initTab();
	}

	private void initToolbar() {
		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
	}

	private void initTab() {
		// With one page or none the tab bar is hidden, though the tabs are still added.
		if (fragments.size() <= 1) {
			tlCategory.setVisibility(View.GONE);
		}
		for (BaseFragment f : fragments) {
			tlCategory.addTab(tlCategory.newTab().setText(getResources().getString(f.getFragmentNameRes())));
		}
	}

	private void initFragment() {
		fragments.add(MyPresentLiveFragment.newInstance(1));
		adapter = new ListTabFragmentAdapter(getSupportFragmentManager(), fragments);
		vpFragment.setAdapter(adapter);
		vpFragment.addOnPageChangeListener(this);
	}

	@Override
	public String getThisActivityName() {
		return MyLiveZoneActivity.class.getName();
	}

	@Override
	public boolean hasInnerFragment() {
		return true;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// This relies on one tab per page, so a page index is also a tab index.
		tlCategory.getTabAt(position).select();
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		// The up button acts as back, and other items go to the superclass, whose answer is
		// returned.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		} else {
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		// Pages are matched by tab text, so if two tabs share a title the last match becomes the
		// current page.
		if (tab == null || tab.getText() == null) {
			return;
		}
		for (int i = 0; i < tlCategory.getTabCount(); i++) {
			CharSequence tabName = tlCategory.getTabAt(i).getText();
			if (tabName.equals(tab.getText())) {
				vpFragment.setCurrentItem(i, true);
			}
		}
	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {

	}

	@Override
	public void onTabReselected(TabLayout.Tab tab) {

	}
}
