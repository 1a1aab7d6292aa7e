/*
 * Lists the user's relations so one can be chosen for display in the WEIBO or IM context, picked
 * from the intent's "setting.display.key". GetRelationPresenter delivers pages of pageSize 10 at
 * an offset to setModel. The first page starts DisplayRelationshipPresenter, whose current setting
 * reaches refreshChecked. refreshChecked moves the displayed relation to the front, fills the
 * adapter and checks row 0. Later pages are appended for load-more. Submit sends a DisplaySetting
 * with the checked relation's id and the type, and success finishes the screen.
 */
package com.nd.sdp.relation.view.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nd.sdp.android.relation.R;
import com.nd.sdp.relation.adapter.DisplayRelationshipAdapter;
import com.nd.sdp.relation.presenter.DisplayRelationshipPresenter;
import com.nd.sdp.relation.presenter.GetRelationPresenter;
import com.nd.sdp.relation.util.ToastUtil;
import com.nd.sdp.relation.view.IView;
import com.nd.sdp.relation.view.listener.RecyclerViewClickListener2;
import com.nd.sdp.relation.view.render.DisplayRenderView;
import com.nd.sdp.relationsdk.bean.DisplaySetting;
import com.nd.sdp.relationsdk.bean.UserRelationship;
import com.nd.sdp.relationsdk.bean.UserRelationshipBean;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import utils.SocialErrorMsgHelper;

/**
 * 用于显示管理我的列表
 */
public class DisplayRelationshipActivity extends RelationBaseActivity implements IView<UserRelationshipBean>,
        SwipeRefreshLayout.OnRefreshListener, DisplayRenderView, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * True only when the intent key is the weibo key; it picks the texts and title in initView.
     */
    private boolean isWeiboDisplay = false;

    private RecyclerView rv_my_list_recycler;
    private SwipeRefreshLayout srl_layout;
    /**
     * Offset of the most recent page request. Refresh resets it to 0, and each load-more adds
     * pageSize.
     */
    private int offset = 0;
    private int pageSize = 10;
    /**
     * First-page items, reordered by refreshChecked. Submit looks up the checked position in this
     * list.
     */
    private List<UserRelationship> mDatas = new ArrayList<>();
    private GetRelationPresenter mGetRelationPresenter;
    private DisplayRelationshipPresenter mDisplayRelationshipPresenter;

    private DisplayRelationshipAdapter mDisplayRelationshipAdapter;
    private MenuItem menuItem;
    /**
     * Either "WEIBO" or "IM", sent with every list request and with the saved setting.
     */
    private String mType;

    @Override
    protected int setViewResId() {
        return R.layout.relationship_list_activity;
    }

    @Override
    protected void initIntent() {
        String key = getIntent().getStringExtra("setting.display.key");
        // A missing or different key falls back to "IM".
        if ("setting.webo.key".equals(key)) {
            isWeiboDisplay = true;
            mType = "WEIBO";
        } else {
            mType = "IM";
        }
    }

    @Override
    protected void initView() {
        TextView tv_remind = (TextView) findViewById(R.id.tv_remind);
        if (isWeiboDisplay) {
            tv_remind.setText(getString(R.string.relation_manage_show_weibo_remark));
            setToolBarTitle(R.string.relation_manage_show_weibo_title);
        } else {
            tv_remind.setText(getString(R.string.relation_manage_show_im_remark));
            setToolBarTitle(R.string.relation_manage_show_im_title);
        }
        rv_my_list_recycler = (RecyclerView) findViewById(R.id.rv_my_list_recycler);
        rv_my_list_recycler.setLayoutManager(new LinearLayoutManager(this));
        rv_my_list_recycler.setHasFixedSize(true);
        srl_layout = (SwipeRefreshLayout) findViewById(R.id.srl_layout);
        srl_layout.setOnRefreshListener(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menuItem = menu.add(Menu.NONE, 1, 100, "");
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menuItem.setTitle(R.string.relation_manage_show_weibo_submit);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        if (item.getItemId() == 1) {
            setSelectedSubmit();
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    /**
     * 设置选择确定
     */
    private void setSelectedSubmit() {
        // An empty list submits nothing.
        if (mDatas == null) {
            return;
        }
        if (mDatas.size() != 0) {
            int checkedIndex = mDisplayRelationshipAdapter.getCheckedIndex();
            // -1 means no row is checked, so an error toast is shown instead of saving.
            if (checkedIndex == -1) {
                ToastUtil.showToast(this, R.string.RELATIONSHIP_PARAM_ERROR);
            } else {
                long id = mDatas.get(checkedIndex).getId();
                DisplaySetting displaySetting = new DisplaySetting();
                displaySetting.setDisplayType(mType);
                displaySetting.setRelationId(id);
                mDisplayRelationshipPresenter.setDisplay(displaySetting);
            }
        }
    }

    @Override
    protected void initData() {
        mGetRelationPresenter = new GetRelationPresenter();
        mGetRelationPresenter.attach(this);
        // The spinner is stopped by refreshChecked, refreshError, error or an empty first page.
        srl_layout.setRefreshing(true);
        mGetRelationPresenter.getDisplayList(offset, pageSize, mType);

        // The adapter starts empty. First-page rows are not shown until refreshChecked calls
        // setNewData.
        mDisplayRelationshipAdapter = new DisplayRelationshipAdapter(new ArrayList<UserRelationship>());
        mDisplayRelationshipAdapter.setOnLoadMoreListener(this);
        rv_my_list_recycler.addOnItemTouchListener(new RecyclerViewClickListener2(this, rv_my_list_recycler, new RecyclerViewClickListener2.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // Tapping a row makes it the checked index that submit reads.
                mDisplayRelationshipAdapter.setChecked(position);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
        rv_my_list_recycler.setAdapter(mDisplayRelationshipAdapter);
    }

    @Override
    protected String getStatisticPageId() {
        return null;
    }

    @Override
    public void onRefresh() {
        if (mGetRelationPresenter != null) {
            srl_layout.setRefreshing(true);
            // refresh restarts from the first page
            offset = 0;
            // Requests offset 0 directly, matching the reset offset, so setModel takes its
            // first-page branch.
            mGetRelationPresenter.getDisplayList(0, pageSize, mType);
        }
    }

    @Override
    public void setLoading(boolean isLoading) {

    }

    @Override
    public void setModel(UserRelationshipBean object) {
        int count = object.getCount();
        // Offset 0 means the first load or a refresh; otherwise this is a load-more page.
        if (offset == 0) {
            mDisplayRelationshipAdapter.setEmptyView(getLayoutInflater().inflate(
                    R.layout.relationship_adapter_empty_view, (ViewGroup) rv_my_list_recycler.getParent(), false));
            if (object.getItems() != null && object.getItems().size() > 0) {
                mDatas = object.getItems();
                // Load-more opens only when the total exceeds one page. For example, count 25 with
                // pageSize 10 opens it, while count 8 does not.
                if (count > pageSize) {
                    mDisplayRelationshipAdapter.openLoadMore(pageSize, true);
                }
                // Fetches the current display setting; its reply in refreshChecked is what
                // actually shows these items.
                mDisplayRelationshipPresenter = new DisplayRelationshipPresenter(this);
                mDisplayRelationshipPresenter.start(mType);
            } else {
                mDatas = new ArrayList<>();
                mDisplayRelationshipAdapter.setNewData(mDatas);
                srl_layout.setRefreshing(false);
            }
        } else {
            // Appends the page. With count 25, after pages of 10, 10 and 5 the adapter holds 25,
            // which is not below count, so load-more is closed.
            mDisplayRelationshipAdapter.notifyDataChangedAfterLoadMore(object.getItems(), true);
            if (count <= mDisplayRelationshipAdapter.getData().size()) {
                mDisplayRelationshipAdapter.notifyDataChangedAfterLoadMore(false);
            }
        }
    }

    @Override
    public void error(Throwable e) {
        srl_layout.setRefreshing(false);
        if (e instanceof DaoException) {
            DaoException exception = (DaoException) e;
            SocialErrorMsgHelper.toastDaoErrorMsg(this, exception);
        }
    }

    @Override
    public void refreshChecked(DisplaySetting bean) {
        srl_layout.setRefreshing(false);
        if (bean != null) {
            // Linear search for the relation whose id matches the saved setting; -1 if it is not
            // found.
            int position = -1;
            long id = bean.getRelationId();
            int size = mDatas.size();
            for (int i = 0; i < size; i++) {
                UserRelationship userRelationship = mDatas.get(i);
                if (userRelationship.getId() == id) {
                    position = i;
                    break;
                }
            }
            // the displayed relation may not be among the loaded items
            if (position != -1) {
                // Swaps the displayed relation with the first item and then checks row 0. For
                // example, ids [5,7,9] with setting 9 become [9,7,5].
                Collections.swap(mDatas, position, 0);
            }
            mDisplayRelationshipAdapter.setNewData(mDatas);
            mDisplayRelationshipAdapter.setChecked(0);
        } else {
            // With no saved setting, the first relation is checked by default.
            mDisplayRelationshipAdapter.setNewData(mDatas);
            mDisplayRelationshipAdapter.setChecked(0);
        }
    }

    @Override
    public void refreshError(Throwable e) {
        srl_layout.setRefreshing(false);
        if (e instanceof DaoException) {
            DaoException exception = (DaoException) e;
            SocialErrorMsgHelper.toastDaoErrorMsg(this, exception);
        }
    }

    @Override
    public void setSuccess(DisplaySetting bean) {
        ToastUtil.showToast(this, R.string.relation_manage_set_success);
        // The screen closes only after the server confirms the save; setError keeps it open.
        finish();
    }

    @Override
    public void setError(Throwable e) {
        if (e instanceof DaoException) {
            DaoException exception = (DaoException) e;
            SocialErrorMsgHelper.toastDaoErrorMsg(this, exception);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mGetRelationPresenter != null) {
            mGetRelationPresenter.detach();
        }
        if (mDisplayRelationshipPresenter != null) {
            mDisplayRelationshipPresenter.detach();
        }
    }

    /**
     * 加载跟多
     */
    @Override
    public void onLoadMoreRequested() {
        if (mGetRelationPresenter != null) {
            // The offset is advanced before the request. For example, 0 becomes 10, so the request
            // fetches the next ten items.
            offset += pageSize;
            mGetRelationPresenter.getDisplayList(offset, pageSize, mType);
        }
    }
}
