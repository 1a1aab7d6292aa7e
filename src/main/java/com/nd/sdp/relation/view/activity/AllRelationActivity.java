/*
 * Lists the relations of the user passed in as "choose_uid", fetched through GetRelationPresenter
 * in pages of PAGE_SIZE. The presenter reports back through setModel or error. The first page
 * replaces the adapter data, and later pages are appended through load-more. pageNum and
 * isLoadingMore are shared between load-more, pull-to-refresh and the error path, so a failed page
 * can be requested again.
 */
package com.nd.sdp.relation.view.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nd.sdp.android.relation.R;
import com.nd.sdp.relation.adapter.HisRelationAdapter;
import com.nd.sdp.relation.presenter.GetRelationPresenter;
import com.nd.sdp.relation.view.IView;
import com.nd.sdp.relationsdk.bean.UserRelationshipBean;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.ArrayList;

import utils.SocialErrorMsgHelper;

/**
 * 所有关系
 */
public class AllRelationActivity extends RelationBaseActivity implements IView<UserRelationshipBean>, BaseQuickAdapter.RequestLoadMoreListener,
		SwipeRefreshLayout.OnRefreshListener {
	private RecyclerView rvMyListRecycler;
	private HisRelationAdapter hisRelationAdapter = null;
	private long uid;
	private GetRelationPresenter getRelationPresenter;
	/**
	 * Page number of the most recent request; page 1 means a fresh list, and any higher page means
	 * an append.
	 */
	private int pageNum = 1;
	// True while a load-more request is waiting for its result.
	private boolean isLoadingMore = false;
	private final int PAGE_SIZE = 10;
	// 下拉刷新布局
	private SwipeRefreshLayout mSwipeRefreshLayout;

	@Override
	protected int setViewResId() {
		return R.layout.relationship_activity_all;
	}

	@Override
	protected void initIntent() {
		uid = getIntent().getLongExtra("choose_uid", 0);
	}

	@Override
	protected void initView() {
		setToolBarTitle(R.string.relation_list_title_his);

		toolbar = (Toolbar) findViewById(R.id.toolbar);
		rvMyListRecycler = (RecyclerView) findViewById(R.id.rv_my_list_recycler);
		rvMyListRecycler.setLayoutManager(new LinearLayoutManager(this));
		//下拉刷新布局
		mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_layout);
		mSwipeRefreshLayout.setOnRefreshListener(this);
	}

	@Override
	protected void initListener() {
	}

	@Override
	protected void initData() {
		getRelationPresenter = new GetRelationPresenter();
		// The first request goes out before the adapter is built; setModel needs
		// hisRelationAdapter once the result arrives.
		pageNum = 1;
		getRelationPresenter.attach(this);
		getRelationPresenter.getHisRelation(uid, pageNum, PAGE_SIZE);

		hisRelationAdapter = new HisRelationAdapter(uid, new ArrayList<>());
		hisRelationAdapter.setOnLoadMoreListener(this);
		rvMyListRecycler.setAdapter(hisRelationAdapter);
	}

	@Override
	protected String getStatisticPageId() {
		return null;
	}

	@Override
	public void setLoading(boolean isLoading) {
		mSwipeRefreshLayout.setRefreshing(isLoading);
	}

	@Override
	public void setModel(UserRelationshipBean object) {
		mSwipeRefreshLayout.setRefreshing(false);
		isLoadingMore = false;
		int count = object.getCount();
		// Page 1 replaces all data. Load-more is opened only when the total is larger than one
		// page, for example a count of 25 is greater than 10.
		if (pageNum == 1) {
			View emptyView = getLayoutInflater().inflate(R.layout.relationship_adapter_empty_view,
					(ViewGroup) rvMyListRecycler.getParent(), false);
			hisRelationAdapter.setEmptyView(emptyView);
			hisRelationAdapter.setNewData(object.getItems());
			if (count > PAGE_SIZE) {
				hisRelationAdapter.openLoadMore(PAGE_SIZE, true);
			}
		} else {
			hisRelationAdapter.notifyDataChangedAfterLoadMore(object.getItems(), true);
			// Load-more is closed once the loaded items reach the total. With a count of 25, this
			// happens when page 3 brings the list to 25 items.
			if (count <= hisRelationAdapter.getData().size()) {
				hisRelationAdapter.notifyDataChangedAfterLoadMore(false);
			}
		}

	}

	@Override
	public void error(Throwable e) {
		mSwipeRefreshLayout.setRefreshing(false);
		// The page number is rolled back after a failed load-more, so the next request retries the
		// same page instead of skipping it.
		if (isLoadingMore && pageNum > 1) {
			pageNum = pageNum - 1;
		}
		isLoadingMore = false;
		if (e instanceof DaoException) {
			DaoException exception = (DaoException) e;
			SocialErrorMsgHelper.toastDaoErrorMsg(this, exception);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (getRelationPresenter != null) {
			getRelationPresenter.detach();
		}
	}

	@Override
	public void onLoadMoreRequested() {
		if (getRelationPresenter != null) {
			// The page number is advanced before the request, and error undoes this on failure.
			pageNum = (pageNum + 1);
			isLoadingMore = true;
			getRelationPresenter.getHisRelation(uid, pageNum, PAGE_SIZE);
		}
	}

	@Override public void onRefresh() {
		// A refresh is refused while a load-more is pending; resetting pageNum here would make
		// that page's result be treated as page 1.
		if (isLoadingMore) {
			mSwipeRefreshLayout.setRefreshing(false);
			return;
		}
		if (getRelationPresenter != null) {
			pageNum = 1;
			getRelationPresenter.getHisRelation(uid, pageNum, PAGE_SIZE);
		}
	}
}
