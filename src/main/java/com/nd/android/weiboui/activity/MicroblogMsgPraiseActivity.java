/*
 * Lists the current user's microblogs and comments that others praised. MsgPraiseListDataSource
 * fetches them on a new thread and may report cached data as well as server data; every report is
 * applied on the UI thread by show. Pulling refreshes the first page, and reaching the end loads
 * the next page until a short page arrives.
 */
package com.nd.android.weiboui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nd.android.weiboui.R;
import com.nd.android.weiboui.adapter.MsgPraiseListAdapter;
import com.nd.android.weiboui.bean.CmtIrtInterCurUserObjectExt;
import com.nd.android.weiboui.business.dataSource.GetDataCallback;
import com.nd.android.weiboui.business.dataSource.MsgPraiseListDataSource;
import com.nd.android.weiboui.utils.common.ToastUtils;
import com.nd.android.weiboui.utils.weibo.ErrMsgHelper;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.ArrayList;
import java.util.List;

/**
 * 赞过我的：别人赞过的我的微博与评论，最近被赞的在前；先显示上次缓存的，再显示服务端的；到底时取下一页。
 */
public class MicroblogMsgPraiseActivity extends WeiboBaseActivity {

    private PullToRefreshListView mListView;
    private MsgPraiseListAdapter mAdapter;
    /**
     * Holds the paging position between calls; load(true) restarts it and load(false) continues
     * it.
     */
    private final MsgPraiseListDataSource mDataSource = new MsgPraiseListDataSource();
    private boolean mLoading;
    private boolean mFinished;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weibo_activity_square);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.weibo_msg_praise_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        findViewById(R.id.btnCompose).setVisibility(View.GONE);
        findViewById(R.id.btnMsgPraise).setVisibility(View.GONE);
        findViewById(R.id.ibBarrage).setVisibility(View.GONE);
        mListView = (PullToRefreshListView) findViewById(R.id.lvMicroblog);
        mAdapter = new MsgPraiseListAdapter(this);
        // The adapter gets an empty list before the first load, so getCount and addPraiseData have
        // data to work on.
        mAdapter.setPraiseData(new ArrayList<CmtIrtInterCurUserObjectExt>());
        mListView.getRefreshableView().setAdapter(mAdapter);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                load(true);
            }
        });
        mListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // No next page is requested before anything is shown or after the last page.
                if (!mFinished && mAdapter.getCount() > 0) {
                    load(false);
                }
            }
        });
        load(true);
    }

    private void load(final boolean isPullRefresh) {
        if (mLoading) {
            return;
        }
        mLoading = true;
        // getData runs on its own thread, and each callback is moved to the UI thread before any
        // view or field is touched.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mDataSource.getData(isPullRefresh, new GetDataCallback<CmtIrtInterCurUserObjectExt>() {
                    @Override
                    public void getDataCallback(final List<CmtIrtInterCurUserObjectExt> data, final boolean isCache,
                                                final DaoException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                show(data, isCache, isPullRefresh, e);
                            }
                        });
                    }
                });
            }
        }).start();
    }

    private void show(List<CmtIrtInterCurUserObjectExt> data, boolean isCache, boolean isPullRefresh, DaoException e) {
        // Only a server result ends the load. A cached report leaves mLoading set, so a further
        // load cannot start before the server answers.
        if (!isCache) {
            mLoading = false;
            mListView.onRefreshComplete();
            if (data == null) {
                ToastUtils.display(this, ErrMsgHelper.getDaoExceptionErrMsg(this, e));
                return;
            }
            // A server page shorter than PAGE_SIZE is taken to be the last one.
            mFinished = data.size() < MsgPraiseListDataSource.PAGE_SIZE;
        }
        // A null cached result is ignored without a toast; only a null server result reports an
        // error.
        if (data == null) {
            return;
        }
        // For a refresh each report replaces the rows, so cached rows are replaced again when the
        // server rows arrive.
        if (isPullRefresh) {
            mAdapter.clearPraiseData();
        }
        mAdapter.addPraiseData(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
