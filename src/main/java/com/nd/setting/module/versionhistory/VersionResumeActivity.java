/*
 * Shows the version history as a pull-to-refresh list of expandable rows, while a presenter does
 * the loading and calls back into this activity through the view interface. onCreate attaches the
 * presenter, wires the views, then posts the first reload to the refresh layout. Scrolling near
 * the end asks for the next page unless a task is already running, and a pull gesture reloads. The
 * callbacks check the presenter's reloading flag to decide whether to clear rows and show the
 * spinner. The presenter is detached again in onDestroy.
 */
package com.nd.setting.module.versionhistory;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.nd.commonResource.activity.SocialBaseCompatActivity;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.setting.helper.ToastHelper;
import com.nd.smartcan.versionhistory.bean.VersionBean;
import com.sdp.nd.social.settingui.R;

import java.util.List;

import utils.EventAspect;

public class VersionResumeActivity extends SocialBaseCompatActivity implements SwipeRefreshLayout.OnRefreshListener, IVersionResumeView {

    private VersionResumePresenter mPresenter;
    private ListView mListView;
    private VersionHistoryListViewAdapter mAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    public VersionResumeActivity() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventAspect.statisticsEvent(this,"social_setting_versionResume_view", null);
        setContentView(R.layout.setting_version_history_activity);
        mPresenter = new VersionResumePresenter();
        mPresenter.attach(this);
        initComponent();
        // The reload is posted only after initComponent has assigned mSwipeRefreshLayout, which
        // onLoadingBegan needs. Posting it to the view also defers it until the layout is
        // attached, so the refresh spinner can be shown.
        mSwipeRefreshLayout.post(new Runnable() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void run() {
                mPresenter.reload();
            }
        });

    }

    protected void initComponent() {
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        // A null or empty title extra falls back to the built-in version resume string.
        String title = getIntent().getStringExtra("SETTING.INTENT_KEY_TITLE");
        if (!TextUtils.isEmpty(title)) {
            getSupportActionBar().setTitle(title);
        } else {
            getSupportActionBar().setTitle(R.string.setting_version_resume);
        }
        mListView = (ListView) this.findViewById(R.id.version_listview);
        mListView.setDividerHeight(0);
        mAdapter = new VersionHistoryListViewAdapter(this);
        mListView.setAdapter(mAdapter);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // Loads more once the last visible position reaches the second-to-last row. For
                // example, with 20 rows, first 12 and 7 visible, 19 >= 19 fires. totalItemCount >
                // 0 stops the empty list from firing, since 0 + 0 >= -1 would be true. The
                // running-task check stops repeated onScroll calls from starting duplicate
                // requests.
                if ((firstVisibleItem + visibleItemCount) >= (totalItemCount - 1) && totalItemCount > 0 && !mPresenter.isTaskRunning()) {
                    mPresenter.getHistoryVersionList();
                }
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a row flips its expanded flag, and the redraw makes the change visible.
                mAdapter.setItemExpanded(position,!mAdapter.isItemExpanded(position));
                mAdapter.notifyDataSetChanged();
            }
        });
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventAspect.beginSession(this);
        EventAspect.startPage(this,"social_setting_versionResume_page");
    }

    @Override
    protected void onPause() {
        // The session and page are ended before super.onPause, mirroring onResume, where they
        // start after super.onResume.
        EventAspect.endSession(this);
        EventAspect.endPage(this,"social_setting_versionResume_page");
        super.onPause();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    public void onVersionListGot(List<VersionBean> versions) {
        // The top row is expanded only on the first batch into an empty list, or on a reload,
        // which drops old rows first. Pages appended later leave the expansion as it is. The count
        // check below skips expanding index 0 when the batch added nothing.
        boolean needExpandTopItem = (mAdapter.getCount() <= 0); //是否需要展开顶部的Item
        if (mPresenter.isReloading()) {
            mAdapter.clear();
            needExpandTopItem = true;
        }
        mAdapter.addVersionDatas(versions);
        if (needExpandTopItem && mAdapter.getCount() > 0) {
            mAdapter.setItemExpanded(0, true);
        }
    }

    public void onLoadingBegan() {
        // Only a reload shows the spinner; page loads keep it hidden, while onLoadingCompleted
        // turns it off either way.
        if (mPresenter.isReloading()) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    public void onLoadingCompleted() {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    public void onDataEmpty() {
        // Stale rows are removed before the empty-data toast, so the list matches the message.
        if (mAdapter != null && mAdapter.getCount() > 0) {
            mAdapter.clear();
        }
        ToastHelper.show(com.sdp.nd.social.settingui.R.string.setting_version_history_empty);
    }

    public void onDataNotEmpty() {

    }

    public void onNoMoreData() {
        ToastHelper.show(com.sdp.nd.social.settingui.R.string.setting_version_history_no_more_data);
    }


    public Context onGetContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // The presenter's link to this view is released before the activity is torn down.
        mPresenter.detach();
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // A pull gesture goes through reload, which onVersionListGot treats as replacing the whole
        // list.
        mPresenter.reload();
    }




}
