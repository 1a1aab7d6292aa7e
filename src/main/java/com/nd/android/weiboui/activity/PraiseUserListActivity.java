/*
 * Shows the users who praised one object, whose id arrives as an intent extra, in a
 * pull-to-refresh list that appends the next page when its last row comes into view. The activity
 * asks PraiseUserListPresenter for pages through load. The presenter answers through the
 * IPraiseUserList callbacks: onPraiseUserListGet fills the shared mUsers list that UserAdapter
 * draws, while onCompleted or onError clear mLoading and close the refresh header. The presenter
 * is attached before the first load and detached in onDestroy.
 */
package com.nd.android.weiboui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nd.android.cmtirt.bean.interaction.CmtIrtUserPraiseInfo;
import com.nd.android.weiboui.R;
import com.nd.android.weiboui.activity.presenter.PraiseUserListPresenter;
import com.nd.android.weiboui.activity.viewInterface.IPraiseUserList;
import com.nd.android.weiboui.utils.common.ToastUtils;
import com.nd.android.weiboui.utils.weibo.ErrMsgHelper;
import com.nd.android.weiboui.utils.weibo.WeiboActivityUtils;
import com.nd.contentService.ContentServiceAvatarManager;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.ArrayList;
import java.util.List;

import utils.UserInfoDisplayManager;

/**
 * 赞过一条微博或评论的全部用户（每页 20 个，到底时取下一页），点击打开其主页。
 */
public class PraiseUserListActivity extends WeiboBaseActivity implements IPraiseUserList {

    private static final String EXTRA_OBJECT_ID = "object_id";

    private String mObjectId;
    private PraiseUserListPresenter mPresenter;
    private PullToRefreshListView mListView;
    private final List<CmtIrtUserPraiseInfo> mUsers = new ArrayList<CmtIrtUserPraiseInfo>();
    private final UserAdapter mAdapter = new UserAdapter();
    /**
     * True from load until onCompleted or onError; it keeps the last-row listener from asking for
     * another page while one is in flight.
     */
    private boolean mLoading;

    public static void start(Activity activity, String objectId) {
        activity.startActivity(new Intent(activity, PraiseUserListActivity.class).putExtra(EXTRA_OBJECT_ID, objectId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the square screen's layout; the compose, message-praise and barrage buttons it
        // carries are hidden below.
        setContentView(R.layout.weibo_activity_square);
        mObjectId = getIntent().getStringExtra(EXTRA_OBJECT_ID);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.weibo_praise_user_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        findViewById(R.id.btnCompose).setVisibility(View.GONE);
        findViewById(R.id.btnMsgPraise).setVisibility(View.GONE);
        findViewById(R.id.ibBarrage).setVisibility(View.GONE);
        mListView = (PullToRefreshListView) findViewById(R.id.lvMicroblog);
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
                // Pages only while nothing is loading and fewer users are held than the
                // presenter's total. The page is advanced before load(false), so the request asks
                // for the next page and its result is appended.
                if (!mLoading && mUsers.size() < mPresenter.getmSumCount()) {
                    mPresenter.nextPage();
                    load(false);
                }
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is read from the parent's adapter, not mAdapter, so the position is
                // resolved against the adapter the list view actually uses.
                WeiboActivityUtils.toMicroblogHomePageActivity(PraiseUserListActivity.this,
                        ((CmtIrtUserPraiseInfo) parent.getAdapter().getItem(position)).getUid());
            }
        });
        // Created after the listeners are set but attached before the first load, so that load's
        // results have a view to go to.
        mPresenter = new PraiseUserListPresenter();
        mPresenter.attach(this);
        load(true);
    }

    private void load(boolean isPullRefresh) {
        // isPullRefresh true starts from a fresh list; false is used here only for the next page
        // after nextPage.
        mLoading = true;
        mPresenter.getPraiseUserList(mObjectId, isPullRefresh);
    }

    @Override
    public void onCompleted() {
        mLoading = false;
        mListView.onRefreshComplete();
    }

    @Override
    public void onError(Throwable e) {
        // Goes through onCompleted so a failed request also releases mLoading and closes the
        // refresh header; errors that are not DaoException are passed on as null.
        onCompleted();
        ToastUtils.display(this, ErrMsgHelper.getDaoExceptionErrMsg(this, e instanceof DaoException ? (DaoException) e : null));
    }

    @Override
    public void onPraiseUserListGet(List<CmtIrtUserPraiseInfo> users, boolean isPullRefresh) {
        // A pull refresh replaces the list and a next page is appended; a null page adds nothing,
        // though a refresh still empties the list.
        if (isPullRefresh) {
            mUsers.clear();
        }
        if (users != null) {
            mUsers.addAll(users);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching cancels the presenter's pending requests and drops its view reference, so no
        // callback reaches this finished activity.
        mPresenter.detach();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    private final class UserAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mUsers.size();
        }

        @Override
        public CmtIrtUserPraiseInfo getItem(int position) {
            return mUsers.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled; avatar and name are looked up again by uid on every bind, so a
            // reused row never keeps the previous user.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.weibo_list_item_praise_user, parent, false);
            }
            long uid = getItem(position).getUid();
            ContentServiceAvatarManager.displayAvatar(uid, (ImageView) convertView.findViewById(R.id.ivAvatar));
            UserInfoDisplayManager.getInstance().displayUserName((TextView) convertView.findViewById(R.id.tvName), uid);
            return convertView;
        }
    }
}
