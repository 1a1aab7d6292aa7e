/*
 * Shows the current user's blacklist and lets them add users through a contact picker or remove
 * entries from the list. BlacklistPresenter does the loading, adding and deleting, and reports to
 * this activity through the IRenderView callbacks. After a load, refresh or add, the whole list is
 * fetched again. A delete removes just the one entry from the adapter. lastDeleteUid stops
 * repeated delete requests for the same uid until a success or error callback clears it.
 */
package com.nd.sdp.relation.view.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.nd.sdp.android.relation.R;
import com.nd.sdp.relation.ToPageHelper;
import com.nd.sdp.relation.adapter.BlacklistAdapter;
import com.nd.sdp.relation.event.EventManager;
import com.nd.sdp.relation.presenter.BlacklistPresenter;
import com.nd.sdp.relation.util.ToastUtil;
import com.nd.sdp.relation.view.listener.DeleteBlacklistListener;
import com.nd.sdp.relation.view.render.IRenderView;
import com.nd.sdp.relationsdk.bean.BlackListBean;
import com.nd.sdp.relationsdk.bean.BlacklistItem;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import utils.SocialErrorMsgHelper;

/**
 * 黑名单列表
 * 用户可以将其他用户加入黑名单,可以在黑名单中移除
 */

public class BlacklistActivity extends RelationBaseActivity implements View.OnClickListener, IRenderView, SwipeRefreshLayout.OnRefreshListener, DeleteBlacklistListener {
	// 黑名单数据列表
	private RecyclerView mBlackRv;
	// 黑名单列表适配器
	private BlacklistAdapter mBlackAdapter;
	private BlacklistPresenter mBlacklistPresenter;
	// 下拉刷新布局
	private SwipeRefreshLayout mSwipeRefreshLayout;

	@Override
	protected int setViewResId() {
		return R.layout.relationship_list_activity;
	}

	@Override
	protected void initIntent() {
	}

	@Override
	protected void initView() {
		setToolBarTitle(R.string.relation_manage_permits_block_title);
		findViewById(R.id.ll_button).setVisibility(View.VISIBLE);
		findViewById(R.id.btn_add_blacklist).setOnClickListener(this);
		TextView tv_remind = (TextView) findViewById(R.id.tv_remind);
		tv_remind.setText(getString(R.string.relation_manage_permits_block_remark));

		mBlackRv = (RecyclerView) findViewById(R.id.rv_my_list_recycler);
		mBlackRv.setLayoutManager(new LinearLayoutManager(this));
		mBlackRv.setHasFixedSize(true);
		//下拉刷新布局
		mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_layout);
	}

	@Override
	protected void initListener() {
		//下拉刷新布局
		mSwipeRefreshLayout.setOnRefreshListener(this);
	}

	@Override
	protected void initData() {
		//黑名单数据
		mBlacklistPresenter = new BlacklistPresenter(this);
		mBlacklistPresenter.getBlackList();
		mSwipeRefreshLayout.setRefreshing(true);
		//黑名单列表
		mBlackAdapter = new BlacklistAdapter(new ArrayList<BlacklistItem>(), this);
		mBlackRv.setAdapter(mBlackAdapter);
	}

	@Override
	protected String getStatisticPageId() {
		return null;
	}

	@Override
	public void onClick(View view) {
		int vid = view.getId();
		if (vid == R.id.btn_add_blacklist) {
			Map<String, Object> params = new HashMap<>();
			// Records an analytics event with type 1 before the picker opens.
			params.put("type", 1);
			EventManager.INSTANCE.collectCustomEvent(this, "social_rlsp_shield", params);
			// Builds a comma-separated id list of every listed user followed by the current user.
			// For example, entries 5 and 7 with current user 9 give "5,7,9". The picker result
			// comes back with request code 2.
			int size = mBlackAdapter.getItemCount();
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < size; i++) {
				Long uid = mBlackAdapter.getItem(i).getUserId();
				sb.append(uid).append(",");
			}

			sb.append(UCManager.getInstance().getCurrentUserId());
			String title = getString(R.string.relation_manage_permits_block_title);
			ToPageHelper.toImContactPageForResultMutil(this, title, sb.toString(), 10, 2);
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			//选择用户返回
			if (requestCode == 2) {
				List<String> uid = data.getStringArrayListExtra("uids");
				List<BlacklistItem> list = new ArrayList<>();
				if (uid != null && uid.size() > 0) {
					for (String id : uid) {
						BlacklistItem item = new BlacklistItem();
						// Each returned id is parsed as a long and wrapped in a BlacklistItem
						// carrying only the user id.
						item.setUserId(Long.valueOf(id));
						list.add(item);
					}
					mBlacklistPresenter.addBlackLists(list);
					mSwipeRefreshLayout.setRefreshing(true);
				} else {
					ToastUtil.showToast(this, R.string.RELATIONSHIP_PRIVILEGE_USER_INVALID);
				}
			}
		}
	}

	/**
	 * 更新UI
	 */
	@Override
	public void refreshView(BlacklistItem vo) {
		// Reloads the whole list rather than updating the single item that was passed in.
		mBlacklistPresenter.getBlackList();
	}

	/**
	 * 名单添加成功
	 */
	@Override
	public void addBlackListSuccess(List<BlacklistItem> vo) {
		mBlacklistPresenter.getBlackList();
		ToastUtil.showToast(this, R.string.relation_manage_set_success);
	}

	@Override
	public void deleteSuccess(BlacklistItem item) {
		// Clearing this lets the same uid be deleted again later.
		lastDeleteUid = 0;
		mBlackAdapter.removeByUid(item.getUserId());
		ToastUtil.showToast(this, R.string.relation_manage_delete_success);
	}


	@Override
	public void onRefresh() {
		if (mBlacklistPresenter != null) {
			mSwipeRefreshLayout.setRefreshing(true);
			mBlacklistPresenter.getBlackList();
		}
	}

	@Override
	public void setLoading(boolean isLoading) {
		mSwipeRefreshLayout.setRefreshing(isLoading);
	}

	@Override
	public void setModel(BlackListBean object) {
		mSwipeRefreshLayout.setRefreshing(false);
		mBlackAdapter.setNewData(object.getItems());
	}

	@Override
	public void error(Throwable e) {
		// Cleared on any error, so a failed delete can be retried for the same uid.
		lastDeleteUid = 0;
		mSwipeRefreshLayout.setRefreshing(false);
		if (e instanceof DaoException) {
			DaoException exception = (DaoException) e;
			SocialErrorMsgHelper.toastDaoErrorMsg(this, exception);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mBlacklistPresenter != null) {
			mBlacklistPresenter.detach();
		}
	}

	/**
	 * Uid of the delete request currently pending, or 0 when none. A second tap on the same entry
	 * sends nothing until success or error clears it.
	 */
	long lastDeleteUid = 0;

	@Override
	public void onDeleteBlacklist(long uid) {
		if (lastDeleteUid != uid) {
			lastDeleteUid = uid;
			EventManager.INSTANCE.sendCustomEvent(this, "social_rlsp_unshield");
			mBlacklistPresenter.deleteBlackList(uid);
		}
	}
}
