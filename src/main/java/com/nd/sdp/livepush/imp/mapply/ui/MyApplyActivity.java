/*
 * Shows the apply forms the presenter returns in a paged RecyclerView, with pull-to-refresh, an
 * empty-state layout and a toolbar add button that opens SubmitApplyFormActivity. onResume and a
 * swipe request offset 0. The endless-scroll listener asks for page times 10 when the list end is
 * reached. The presenter replies through onDataRefresh, which builds a new adapter and re-arms the
 * scroll listener, and through onDataLoadMore, which appends. onDataLoadEnd marks the list
 * complete and detaches the listener, and onDataChangeError stops the refresh spinner. Each batch
 * passes the server time to the adapter.
 */
package com.nd.sdp.livepush.imp.mapply.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.livepush.R;
import com.nd.sdp.livepush.core.base.ApkLogger;
import com.nd.sdp.livepush.core.mapply.entity.ApplyForm;
import com.nd.sdp.livepush.core.mapply.presenter.IMyApplyContract;
import com.nd.sdp.livepush.core.mapply.presenter.imp.MyApplyPresenter;
import com.nd.sdp.livepush.imp.base.BaseFragmentActivity;
import com.nd.sdp.livepush.imp.mapply.adapter.MyApplyAdapter;
import com.nd.sdp.livepush.imp.mapply.widget.MyApplySpacesItemDecoration;
import com.nd.sdp.livepush.imp.mlivepush.utils.EndlessRecyclerOnScrollListener;
import com.nd.sdp.livepush.imp.mmyzone.fragment.MyPresentLiveFragment;

import java.util.ArrayList;

/**
 * @描述 入口：我的报名列表
 */
public class MyApplyActivity extends BaseFragmentActivity implements IMyApplyContract.View{
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private LinearLayoutManager mLinearLayoutManager;
    private EndlessRecyclerOnScrollListener mEndlessRecyclerOnScrollListener;
    private LinearLayout layoutEmpty;
    /**
     * Created unconditionally in initDataUponLoadXML, and destroyed in onDestroy without a null
     * check.
     */
    private IMyApplyContract.Presenter presenter;
    /**
     * Created only by onDataRefresh with a non-empty list, so it stays null if the first result is
     * empty.
     */
    private MyApplyAdapter adapter;

    public MyApplyActivity() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * 初始化数据，创建Presenter
     *
     * @param savedInstanceState
     */
    @Override
    public boolean initDataUponLoadXML(Bundle savedInstanceState) {
        presenter = new MyApplyPresenter(this);
        return super.initDataUponLoadXML(savedInstanceState);
    }

    /**
     * 设置当前Activity的主布局ResId
     */
    @Override
    public int getLayoutResID() {
        return R.layout.sl_mapply_activity_my_apply;
    }

    /**
     * 初始化布局组件
     *
     * @param savedInstanceState
     */
    @Override
    public void initComponent(Bundle savedInstanceState) {
        initActionBar();
        layoutEmpty = (LinearLayout) findViewById(R.id.layout_empty);
        mSwipeRefreshLayout = (SwipeRefreshLayout) this.findViewById(R.id.srl_main);
        mRecyclerView = (RecyclerView) this.findViewById(R.id.list);
        initRecycleView();
    }

    private void initRecycleView() {
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.addItemDecoration(new MyApplySpacesItemDecoration(this));
        mRecyclerView.setNestedScrollingEnabled(false);
        // The same color is given four times, so the refresh spinner never changes color.
        mSwipeRefreshLayout.setColorSchemeColors(
                getResources().getColor(R.color.swipe_refresh_pull),
                getResources().getColor(R.color.swipe_refresh_pull),
                getResources().getColor(R.color.swipe_refresh_pull),
                getResources().getColor(R.color.swipe_refresh_pull));
        // Created here but attached only in onDataRefresh, so no paging happens before the first
        // non-empty refresh.
        mEndlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(mLinearLayoutManager) {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                ApkLogger.get()
                        .logd(MyPresentLiveFragment.class.getSimpleName(), "page = " + page + ",totalItemsCount = " + totalItemsCount);
                // The listener's page is multiplied by 10 to give the offset, so page 2 requests
                // from item 20, while a refresh always requests from 0.
                presenter.getMyApplyList(page * 10);
            }
        };

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onRefresh() {
                // A pull restarts from offset 0, and the presenter answers through onDataRefresh.
                presenter.getMyApplyList(0);
            }
        });
    }

    @Override
    public void onResume() {
        // onResume reloads from offset 0 on every return to this page.
        super.onResume();
        //每次进入页面都刷新数据
        presenter.getMyApplyList(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    /**
     * 初始化标题栏
     */
    public void initActionBar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(getResources().getString(R.string.sl_mapply_my_apply));
    }

    /**
     * 添加标题栏 右按钮
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.sl_mapply_my_apply_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add) {
            // The add button opens the submit page with no form, and the list reloads in onResume
            // on return.
            SubmitApplyFormActivity.startThisActivity(this);
        } else if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 设置活动名称
     *
     * @return activityName
     * @see #getClass()
     */
    @Override
    public String getThisActivityName() {
        // The runtime class name is returned, so a subclass reports its own name.
        return getClass().getName();
    }

    @Override
    public boolean hasInnerFragment() {
        return false;
    }

    public static void startThisActivity(Context context) {
        Intent intent = new Intent(context, MyApplyActivity.class);
        // Starting from any context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 判断Activity是否可操作，可用于在AsyncTask的onPostExecute或Handler发送的消息中判断，防止出现IllegalStateException
     *
     * @return false 不可操作，true 可操作
     */
    @Override
    public boolean canOperateView() {
        return !isFinishing();
    }


    @Override
    public void onDataRefresh(ArrayList<ApplyForm> applyForms, long severMillis) {
        // An empty result shows layoutEmpty and hides the whole SwipeRefreshLayout. The adapter
        // and the spinner state are left as they were.
        if (applyForms.size() == 0) {
            layoutEmpty.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setVisibility(View.GONE);
        } else {
            layoutEmpty.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            // A fresh adapter replaces any earlier pages, so a refresh never appends to old data.
            adapter = new MyApplyAdapter(this, applyForms);
            adapter.setServerMillis(severMillis);
            mRecyclerView.setAdapter(adapter);
            // The listener's paging state is reset. Removing it before adding it back ensures it
            // is attached exactly once, whether or not onDataLoadEnd or an earlier refresh left it
            // attached.
            mEndlessRecyclerOnScrollListener.resetState();
            mRecyclerView.removeOnScrollListener(mEndlessRecyclerOnScrollListener);
            mRecyclerView.addOnScrollListener(mEndlessRecyclerOnScrollListener);
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onDataLoadMore(ArrayList<ApplyForm> applyForms, long severMillis) {
        // Relies on the adapter from onDataRefresh. Load-more is only triggered by the listener
        // that onDataRefresh attaches.
        adapter.setServerMillis(severMillis);
        adapter.addData(applyForms);
    }

    @Override
    public void onDataLoadEnd() {
        // The adapter can be null when the only refresh so far returned an empty list.
        if (adapter != null) {
            adapter.setHasMoreData(false);
            adapter.notifyDataSetChanged();
        }
        // With the listener detached, onLoadMore stops firing until the next non-empty refresh
        // attaches it again.
        mRecyclerView.removeOnScrollListener(mEndlessRecyclerOnScrollListener);
    }

    @Override
    public void onDataChangeError(Throwable throwable) {
        // Only the spinner stops. The list and the empty layout keep their previous state.
        mSwipeRefreshLayout.setRefreshing(false);
    }
}
