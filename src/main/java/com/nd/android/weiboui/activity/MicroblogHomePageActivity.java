/*
 * Shows the microblogs of one user, given as "uid" or defaulting to the current user, in the
 * shared square layout. The title is the user's display name. The list is loaded a page at a time:
 * pulling refreshes the first page, and reaching the last item loads the page after the oldest
 * shown. A local broadcast receiver, registered in onCreate and unregistered in onDestroy, passes
 * microblog changes to the adapter.
 */
package com.nd.android.weiboui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nd.android.mycontact.common.UserHelper;
import com.nd.android.weiboui.R;
import com.nd.android.weiboui.adapter.MicroblogListAdapter;
import com.nd.android.weiboui.bean.MicroblogInfoExt;
import com.nd.android.weiboui.bean.MicroblogInfoExtList;
import com.nd.android.weiboui.business.MicroblogManager;
import com.nd.android.weiboui.task.WbAsyncTask;
import com.nd.android.weiboui.utils.TextSizeUtil;
import com.nd.android.weiboui.utils.common.ToastUtils;
import com.nd.android.weiboui.utils.weibo.BroadcastHelper;
import com.nd.android.weiboui.utils.weibo.ConvertTweetListUtils;
import com.nd.android.weiboui.utils.weibo.ErrMsgHelper;
import com.nd.android.weiboui.widget.weibo.ViewConfig;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.weibo.GlobalSetting;

import java.util.List;

import utils.UserInfoDisplayManager;

/**
 * 一个用户的微博主页（uid）：标题为用户名，列出他的微博（新的在前，到底时取下一页），别处改了一条时随之改变。
 */
public class MicroblogHomePageActivity extends WeiboBaseActivity {

    private long mUid;
    private PullToRefreshListView mListView;
    private MicroblogListAdapter mAdapter;
    /**
     * mLoading blocks a second request while one is running. mFinished is set from the last page
     * and stops further paging.
     */
    private boolean mLoading;
    private boolean mFinished;
    /**
     * Changes made elsewhere (ACTION_REFRESH_MICROBLOG) are applied by the adapter to the rows it
     * already holds.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mAdapter.onMicroblogChanged(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weibo_activity_square);
        // The extra may be a number or a string; both go through String.valueOf before parsing. A
        // missing extra means the current user.
        Object uid = getIntent().getExtras() == null ? null : getIntent().getExtras().get("uid");
        mUid = uid == null ? GlobalSetting.getUid() : Long.parseLong(String.valueOf(uid));
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title falls back to the raw uid when no user info can be displayed.
        UserInfoDisplayManager.getInstance().displayUserMoreInfo(null, mUid, new UserInfoDisplayManager.OnGetUserInfoListener() {
            @Override
            public void getUserInfo(View view, User user) {
                getSupportActionBar().setTitle(UserHelper.getUserDisplayName(user));
            }

            @Override
            public void setDefaultDisplay(View view) {
                getSupportActionBar().setTitle(String.valueOf(mUid));
            }
        });
        // The shared layout's compose, praise-message and barrage buttons do not apply to another
        // user's page.
        findViewById(R.id.btnCompose).setVisibility(View.GONE);
        findViewById(R.id.btnMsgPraise).setVisibility(View.GONE);
        findViewById(R.id.ibBarrage).setVisibility(View.GONE);
        mListView = (PullToRefreshListView) findViewById(R.id.lvMicroblog);
        mAdapter = new MicroblogListAdapter(this, new ViewConfig());
        mListView.getRefreshableView().setAdapter(mAdapter);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Long.MAX_VALUE as maxId asks for the newest page and marks the load as a
                // refresh.
                load(Long.MAX_VALUE);
            }
        });
        mListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                List<MicroblogInfoExt> data = mAdapter.getData();
                if (!mFinished && !data.isEmpty()) {
                    // The next page starts from the mid of the last, oldest row.
                    load(data.get(data.size() - 1).getMid());
                }
            }
        });
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver,
                new IntentFilter(BroadcastHelper.ACTION_REFRESH_MICROBLOG));
        load(Long.MAX_VALUE);
    }

    /**
     * Loads one page below maxId in the background; Long.MAX_VALUE replaces the list, and any
     * other value appends to it.
     */
    private void load(final long maxId) {
        if (mLoading) {
            return;
        }
        mLoading = true;
        WbAsyncTask.executeOnExecutor(new WbAsyncTask<Void, Void, MicroblogInfoExtList>(this, maxId) {
            @Override
            protected MicroblogInfoExtList doInBackground(Void... params) {
                try {
                    MicroblogInfoExtList list = MicroblogManager.INSTANCE.getMicroBlogService().getUserMicroblogList(mUid, maxId,
                            mPageSize, GlobalSetting.getVirtualOrgId(), GlobalSetting.getVirtualVOrgId());
                    if (list != null) {
                        // Items are converted for display on the background thread, using the
                        // current microblog text size.
                        ConvertTweetListUtils.convertTopicList(list.getItems(), false, TextSizeUtil.getMicroblogTextSize(mContext));
                    }
                    return list;
                } catch (DaoException e) {
                    mDaoException = e;
                    return null;
                }
            }

            @Override
            protected void onPostExecute(MicroblogInfoExtList list) {
                super.onPostExecute(list);
                mLoading = false;
                mListView.onRefreshComplete();
                // On failure a toast shows the error and the rows already shown stay as they are.
                if (list == null) {
                    ToastUtils.display(mContext, ErrMsgHelper.getDaoExceptionErrMsg(mContext, mDaoException));
                    return;
                }
                // Only a first-page load clears the old rows, so a refresh replaces the list while
                // paging extends it.
                if (maxId == Long.MAX_VALUE) {
                    mAdapter.getData().clear();
                }
                mAdapter.getData().addAll(list.getItems());
                mFinished = list.isFinished();
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
    }
}
