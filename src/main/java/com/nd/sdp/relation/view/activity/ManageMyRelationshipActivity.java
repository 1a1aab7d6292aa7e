/*
 * Lists the user's relationships page by page and lets a long press delete one after confirmation.
 * initData attaches MyRelationShipPresenter and asks for the first page, and the presenter answers
 * through setLoading, setModel and error for loads, and deleteSuccess or deleteError for deletes.
 * The offset field ties requests to replies: pull-to-refresh resets it to 0, load-more sets it to
 * the number of rows shown, and setModel reads it to choose between replacing and appending. The
 * presenter is detached in onDestroy.
 */
package com.nd.sdp.relation.view.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nd.sdp.android.relation.R;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.relation.adapter.ManageRelationshipAdapter;
import com.nd.sdp.relation.dialog.DeleteDialog;
import com.nd.sdp.relation.event.EventManager;
import com.nd.sdp.relation.presenter.MyRelationShipPresenter;
import com.nd.sdp.relation.util.ToastUtil;
import com.nd.sdp.relation.view.IMyRelationView;
import com.nd.sdp.relationsdk.bean.UserRelationship;
import com.nd.sdp.relationsdk.bean.UserRelationshipBean;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.ArrayList;
import java.util.List;

import utils.SocialErrorMsgHelper;

/**
 * 管理我的关系
 */

public class ManageMyRelationshipActivity extends RelationBaseActivity implements IMyRelationView<UserRelationshipBean>, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {


    /**
     * Start index of the page last requested; 0 makes the next setModel replace the whole list
     * instead of appending.
     */
    private int offset = 0;
    /**
     * Rows requested per page, also compared with the total count to decide whether load-more is
     * opened after the first page.
     */
    private int pageSize = 10;
    private RecyclerView rvMyListRecycler;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Reassigned to the adapter's list when a delete is confirmed, so it holds the rows shown at
     * that moment.
     */
    private List<UserRelationship> mDatas = new ArrayList<>();
    private ManageRelationshipAdapter mManageRelationshipAdapter;
    /**
     * Position of the last confirmed delete. deleteSuccess removes the row matching the returned
     * relationship instead.
     */
    private int choosePosition;
    private MyRelationShipPresenter myRelationShipPresenter;

    public ManageMyRelationshipActivity() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected int setViewResId() {
        return R.layout.relationship_list_activity;
    }


    @Override
    protected void initIntent() {

    }


    @Override
    protected void initView() {
        setToolBarTitle(R.string.relation_manage_my_title);
        View tvRemind = findViewById(R.id.tv_remind);
        tvRemind.setVisibility(View.GONE);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_layout);
        rvMyListRecycler = (RecyclerView) findViewById(R.id.rv_my_list_recycler);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        rvMyListRecycler.setLayoutManager(layoutManager);
        rvMyListRecycler.setHasFixedSize(true);
    }

    @Override
    protected void initListener() {

        mSwipeRefreshLayout.setOnRefreshListener(this);

    }

    @Override
    protected void initData() {
        myRelationShipPresenter = new MyRelationShipPresenter(this);
        offset = 0;
        myRelationShipPresenter.attach(this);
        myRelationShipPresenter.start(offset, pageSize);

        // The adapter starts empty; rows arrive only through setModel.
        mManageRelationshipAdapter = new ManageRelationshipAdapter(new ArrayList<UserRelationship>());
        mManageRelationshipAdapter.setOnLoadMoreListener(this);
        // A long press opens a confirmation dialog; only its right button starts a delete, and the
        // left button's handler does nothing.
        mManageRelationshipAdapter.setOnRecyclerViewItemLongClickListener(new BaseQuickAdapter.OnRecyclerViewItemLongClickListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public boolean onItemLongClick(View view, final int position) {
                DeleteDialog dialog = new DeleteDialog(ManageMyRelationshipActivity.this, new DeleteDialog.OnDialogListener() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void OnLeftClick() {

                    }

                    @Override
                    public void OnRightClick() {
                        // Reads the adapter's current list so that position refers to the rows
                        // shown now.
                        mDatas = mManageRelationshipAdapter.getData();
                        if (mDatas == null || mDatas.get(position) == null) {
                            return;
                        }
                        EventManager.INSTANCE.sendCustomEvent(ManageMyRelationshipActivity.this, "social_rlsp_delete_relation");

                        choosePosition = position;
                        //删除请求
                        myRelationShipPresenter.delete(mDatas.get(position).getId());
                    }
                });
                dialog.show();
                return false;
            }
        });
        rvMyListRecycler.setAdapter(mManageRelationshipAdapter);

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
        int count = object.getCount();
        // First page: with count 25 and pageSize 10, ten rows are shown and load-more opens
        // because 25 > 10; with count 8, load-more stays closed.
        if (offset == 0) {
            // The empty view is inflated against the RecyclerView's parent without attaching, so
            // it gets layout params for that container; it is set only on a first-page reply.
            View view = getLayoutInflater().inflate(R.layout.relationship_adapter_empty_view, (ViewGroup) rvMyListRecycler.getParent(), false);
            mManageRelationshipAdapter.setEmptyView(view);
            mManageRelationshipAdapter.setNewData(object.getItems());
            if (count > pageSize) {
                mManageRelationshipAdapter.openLoadMore(pageSize, true);
            }
        } else {
            // Appending: with count 25, the third page brings the shown rows to 25, and since 25
            // <= 25 load-more is turned off.
            mManageRelationshipAdapter.notifyDataChangedAfterLoadMore(object.getItems(), true);
            if (count <= mManageRelationshipAdapter.getData().size()) {
                mManageRelationshipAdapter.notifyDataChangedAfterLoadMore(false);
            }
        }

    }

    @Override
    public void error(Throwable e) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Only DaoException failures show a message; any other error just hides the refresh
        // spinner.
        if (e instanceof DaoException) {
            DaoException exception = (DaoException) e;
            SocialErrorMsgHelper.toastDaoErrorMsg(this, exception);
        }
    }

    @Override
    public void onRefresh() {
        offset = 0;
        if (myRelationShipPresenter != null)
            myRelationShipPresenter.start(offset, pageSize);
    }

    @Override
    public void deleteError(Throwable e) {
        if (e instanceof DaoException) {
            DaoException exception = (DaoException) e;
            SocialErrorMsgHelper.toastDaoErrorMsg(this, exception);
        }
    }

    /**
     * Removes the row whose id matches the returned relationship, if it is still shown.
     */
    @Override
    public void deleteSuccess(UserRelationship relationship) {
        // Matching by id instead of by the tapped position removes the right row even if the list
        // was refreshed or reordered while the delete was in progress.
        int index = indexOfRelationship(relationship);
        if (index >= 0) {
            mManageRelationshipAdapter.remove(index);
        }

        ToastUtil.showToast(this, R.string.relation_manage_delete_success);
    }

    /**
     * Scans the adapter's rows and compares getId() values with ==. It returns the first matching
     * index, or -1 when the relationship or the list is null or nothing matches.
     */
    private int indexOfRelationship(UserRelationship relationship) {
        List<UserRelationship> data = mManageRelationshipAdapter.getData();
        if (relationship == null || data == null) {
            return -1;
        }
        for (int i = 0; i < data.size(); i++) {
            UserRelationship item = data.get(i);
            if (item != null && item.getId() == relationship.getId()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onLoadMoreRequested() {
        // Skips load-more while a refresh is running, so an append and a page-one reload are never
        // requested together and offset stays 0 for the refresh.
        if (myRelationShipPresenter != null && !mSwipeRefreshLayout.isRefreshing()) {
            // The next page starts after the rows already shown; for example, 20 shown rows means
            // a request from offset 20.
            offset = mManageRelationshipAdapter.getData().size();
            myRelationShipPresenter.start(offset, pageSize);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myRelationShipPresenter != null) {
            // Paired with the attach call in initData.
            myRelationShipPresenter.detach();
        }
    }
}
