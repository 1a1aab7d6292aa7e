/*
 * Shows the microblog square, or, when opened with EXTRA_TOPIC, only microblogs with that topic.
 * Without a topic the list header holds app tiles loaded from the page service, and the first page
 * starts with the user's pending or failed drafts from MicroBlogInfoDao. New posts from
 * MicroblogComposeActivity are inserted as drafts. Local broadcasts from the post service then
 * replace a draft, mark it failed or delete it, and other broadcasts remove or update listed
 * microblogs. mLoading and mFinished control paging, and the barrage shows comments for each
 * microblog.
 */
package com.nd.android.weiboui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nd.android.pagesdk.bean.PageCategory;
import com.nd.android.pagesdk.bean.PageCategoryItem;
import com.nd.android.pagesdk.bean.PageInfo;
import com.nd.android.square.business.AppLauncher;
import com.nd.android.square.business.command.GetSquareCommand;
import com.nd.android.square.business.ext.ExtObjectCheck;
import com.nd.android.weibo.bean.user.MicroblogScope;
import com.nd.android.weiboui.R;
import com.nd.android.weiboui.adapter.MicroblogListAdapter;
import com.nd.android.weiboui.bean.MicroblogCommentExt;
import com.nd.android.weiboui.bean.MicroblogCommentExtList;
import com.nd.android.weiboui.bean.MicroblogInfoExt;
import com.nd.android.weiboui.bean.MicroblogInfoExtList;
import com.nd.android.weiboui.bean.PostParam;
import com.nd.android.weiboui.business.BarrageManager;
import com.nd.android.weiboui.business.LocalMicroblogManager;
import com.nd.android.weiboui.business.MicroblogManager;
import com.nd.android.weiboui.business.PrivilegeManager;
import com.nd.android.weiboui.business.dao.MicroBlogInfoDao;
import com.nd.android.weiboui.business.serviceExt.UserExt;
import com.nd.android.weiboui.task.GetSquareMsgTask;
import com.nd.android.weiboui.task.WbAsyncTask;
import com.nd.android.weiboui.utils.TextSizeUtil;
import com.nd.android.weiboui.utils.common.ToastUtils;
import com.nd.android.weiboui.utils.weibo.BroadcastHelper;
import com.nd.android.weiboui.utils.weibo.ConvertTweetListUtils;
import com.nd.android.weiboui.utils.weibo.ErrMsgHelper;
import com.nd.android.weiboui.utils.weibo.WeiboActivityUtils;
import com.nd.android.weiboui.widget.weibo.ViewConfig;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.frame.dao.CacheDefine;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.smartcan.frame.view.PageDelegate;
import com.nd.weibo.GlobalSetting;
import com.nd.weibo.WeiboComponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 广场（主页的“发现”页签）：上方是页面配置中广场页的应用入口，下面是公开与所在圈子的微博，
 * 发布中与发送失败的草稿排在最前。带话题（EXTRA_TOPIC）打开时只列出带该话题的微博。
 */
public class MicroblogSquareActivity extends WeiboBaseActivity {

    /**
     * Extra holding the topic; when it is present, the title becomes "#topic#" and the tiles and
     * drafts are left out.
     */
    public static final String EXTRA_TOPIC = "topic";
    /** 页面配置服务中广场页的名字与业务 */
    public static final String SQUARE_PAGE_NAME = "square";
    public static final String SQUARE_BIZ_TYPE = "weibo";
    /**
     * Request code for the compose screen, whose result carries the draft to insert.
     */
    private static final int REQUEST_COMPOSE = 1;
    /** 弹幕中每条微博显示的评论数 */
    private static final int BARRAGE_COMMENT_COUNT = 10;

    private String mTopic;
    private PullToRefreshListView mListView;
    private MicroblogListAdapter mAdapter;
    private LinearLayout mTilesView;
    private BarrageManager mBarrageManager;
    private final ViewConfig mViewConfig = new ViewConfig();
    private boolean mLoading;
    private boolean mFinished;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weibo_activity_square);
        mTopic = getIntent().getStringExtra(EXTRA_TOPIC);
        // Only the untopiced square is treated as a first-grade page, and only then is the up
        // button hidden.
        mIsFirstGradePage = mTopic == null;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(mTopic == null ? getString(R.string.weibo_square_title) : "#" + mTopic + "#");
        getSupportActionBar().setDisplayHomeAsUpEnabled(!mIsFirstGradePage);

        View compose = findViewById(R.id.btnCompose);
        // The compose and praise-message buttons are hidden when the component settings say so or
        // in guest mode.
        compose.setVisibility(WeiboComponent.PROPERTY_COMPOSE_WEIBO_BUTTON_HIDE || GlobalSetting.isGuestMode() ? View.GONE : View.VISIBLE);
        compose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(MicroblogSquareActivity.this, MicroblogComposeActivity.class), REQUEST_COMPOSE);
            }
        });
        View msgPraise = findViewById(R.id.btnMsgPraise);
        msgPraise.setVisibility(WeiboComponent.PROPERTY_WEIBO_MESSAGE_BOX_HIDE || GlobalSetting.isGuestMode() ? View.GONE : View.VISIBLE);
        msgPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MicroblogSquareActivity.this, MicroblogMsgPraiseActivity.class));
            }
        });

        mListView = (PullToRefreshListView) findViewById(R.id.lvMicroblog);
        mAdapter = new MicroblogListAdapter(this, mViewConfig);
        mTilesView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.weibo_view_square_tiles, null);
        // The tiles header is added before the adapter is set, as ListView on older platform
        // versions requires.
        mListView.getRefreshableView().addHeaderView(mTilesView);
        mListView.getRefreshableView().setAdapter(mAdapter);
        // The barrage manager drives the barrage button and playback over the adapter's rows. Its
        // button state is read into mViewConfig here and saved again in onDestroy.
        mBarrageManager = new BarrageManager(findViewById(R.id.ibBarrage), mAdapter);
        mBarrageManager.initBarrageButtonStatus(mViewConfig);
        initListEvents();

        // All four broadcast actions go to mReceiver. The receiver field is initialized before
        // onCreate runs, even though it is declared further down.
        IntentFilter filter = new IntentFilter(BroadcastHelper.ACTION_REFRESH_LOCAL_MICROBLOG);
        filter.addAction(BroadcastHelper.ACTION_DELETE_LOCAL_MICROBLOG);
        filter.addAction(BroadcastHelper.ACTION_DELETE_MICROBLOG);
        filter.addAction(BroadcastHelper.ACTION_REFRESH_MICROBLOG);
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, filter);

        // Tiles are loaded only for the plain square and only when the component enables the
        // square view.
        if (mTopic == null && WeiboComponent.PROPERTY_SQUARE_VIEW_SHOW) {
            loadTiles();
        }
        load(Long.MAX_VALUE);
    }

    private void initListEvents() {
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                load(Long.MAX_VALUE);
            }
        });
        mListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                List<MicroblogInfoExt> data = mAdapter.getData();
                if (!mFinished && !data.isEmpty()) {
                    load(data.get(data.size() - 1).getMid());
                }
            }
        });
        // Barrage playback starts once scrolling stops and stops as soon as scrolling starts
        // again.
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    mBarrageManager.getBarragePlayItem(view);
                } else {
                    mBarrageManager.stopBarragePlay(view);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    /**
     * 取一页微博：maxId 为 Long.MAX_VALUE 时重新取第一页（连同本地草稿）。
     */
    private void load(final long maxId) {
        // Further calls are ignored while a page is loading, so pull and end-of-list loads never
        // overlap.
        if (mLoading) {
            return;
        }
        mLoading = true;
        WbAsyncTask.executeOnExecutor(new WbAsyncTask<Void, Void, List<MicroblogInfoExt>>(this, maxId) {
            // Kept on the task until onPostExecute; it stays false when the request fails, so
            // paging is not stopped by an error.
            private boolean mPageFinished;

            @Override
            protected List<MicroblogInfoExt> doInBackground(Void... params) {
                List<MicroblogInfoExt> result = new ArrayList<MicroblogInfoExt>();
                // Drafts are read only for a first page of the plain square with a signed-in user.
                // They come first, ahead of the server items.
                if (maxId == Long.MAX_VALUE && mTopic == null && !GlobalSetting.isGuestMode()) {
                    result.addAll(new MicroBlogInfoDao().queryFailedBlogList(GlobalSetting.getUid()));
                }
                try {
                    MicroblogInfoExtList list = MicroblogManager.INSTANCE.getMicroBlogService().getSquareMicroblogList(maxId,
                            mPageSize, mTopic, GlobalSetting.getVirtualOrgId(), GlobalSetting.getVirtualVOrgId());
                    if (list != null && list.getItems() != null) {
                        // When the barrage is on, comments are fetched on this background thread
                        // before the items reach the UI.
                        if (mViewConfig.isShowBarrage) {
                            loadBarrageComments(list.getItems());
                        }
                        result.addAll(list.getItems());
                        mPageFinished = list.isFinished();
                    }
                } catch (DaoException e) {
                    e.printStackTrace();
                    mDaoException = e;
                }
                // Drafts and server items are converted together for display with the current text
                // size.
                ConvertTweetListUtils.convertTopicList(result, false, TextSizeUtil.getMicroblogTextSize(mContext));
                return result;
            }

            @Override
            protected void onPostExecute(List<MicroblogInfoExt> result) {
                super.onPostExecute(result);
                mLoading = false;
                mListView.onRefreshComplete();
                // mLoading and the refresh indicator are reset first, so they are never left set,
                // even when the screen is closing.
                if (isFinishing()) {
                    return;
                }
                // A failed request still shows whatever drafts were read, together with the error
                // toast.
                if (mDaoException != null) {
                    ToastUtils.display(mContext, ErrMsgHelper.getDaoExceptionErrMsg(mContext, mDaoException));
                }
                // A first-page load replaces the whole list, including drafts already shown, with
                // the drafts and items just loaded.
                if (maxId == Long.MAX_VALUE) {
                    mAdapter.getData().clear();
                }
                mAdapter.getData().addAll(result);
                mFinished = mPageFinished;
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 弹幕显示的评论：有评论的微博取最新的几条（在后台线程调用）。
     */
    private static void loadBarrageComments(List<MicroblogInfoExt> microblogs) {
        // Only microblogs whose count shows at least one comment are queried, each for its
        // BARRAGE_COMMENT_COUNT newest comments.
        for (MicroblogInfoExt microblog : microblogs) {
            if (microblog.getObjectCount().getComment() > 0) {
                try {
                    MicroblogCommentExtList comments = MicroblogManager.INSTANCE.getMicroblogCommentService()
                            .getMicroblogCommentList(microblog.getId(), Long.MAX_VALUE, BARRAGE_COMMENT_COUNT, "desc", null);
                    // 评论者的显示名同详情页一样向 UC 取，取不到的仍显示 uid
                    for (MicroblogCommentExt comment : comments.getItems()) {
                        // Each commenter is looked up with a separate request.
                        comment.setUser(UserExt.getMicroblogUserListFromNet(Collections.singletonList(comment.getUid()))
                                .get(comment.getUid()));
                    }
                    microblog.setCommentExtList(comments);
                } catch (DaoException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 应用入口：页面配置中广场页的各组条目，点击由广场打开目标；有消息数来源的条目显示消息数。
     */
    private void loadTiles() {
        GetSquareCommand command = new GetSquareCommand();
        command.setPageName(SQUARE_PAGE_NAME);
        command.setBizType(SQUARE_BIZ_TYPE);
        // Only the server answer is used; cached data, errors and completion are ignored, so the
        // tiles appear only after a successful request.
        new PageDelegate(this).postCommand(command, new CacheDefine.IDataRetrieveListener() {
            @Override
            public Handler getCallBackLooperHandler() {
                return null;
            }

            @Override
            public void onCacheDataRetrieve(Object data, boolean expire) {
            }

            @Override
            public void onServerDataRetrieve(Object data) {
                // The answer may arrive after the screen has started to close; in that case
                // nothing is drawn.
                if (!isFinishing() && data instanceof PageInfo) {
                    showTiles((PageInfo) data);
                }
            }

            @Override
            public void onException(Exception e) {
            }

            @Override
            public void done() {
            }
        }, null, false);
    }

    private void showTiles(PageInfo page) {
        // Earlier tiles are cleared first, so each answer rebuilds the header from scratch.
        mTilesView.removeAllViews();
        final List<TextView> tiles = new ArrayList<TextView>();
        List<PageCategoryItem> items = new ArrayList<PageCategoryItem>();
        for (PageCategory category : page.getCategories()) {
            TextView title = new TextView(this);
            title.setText(category.getCategoryName());
            mTilesView.addView(title);
            LinearLayout row = new LinearLayout(this);
            for (final PageCategoryItem item : category.getItemInfos()) {
                // The check asks AppFactory whether the item's URL can be opened.
                item.setExtObj(new ExtObjectCheck() {
                    @Override
                    public boolean isRegistered(String url) {
                        return AppFactory.instance().urlAvailable(url);
                    }
                });
                TextView tile = new TextView(this);
                tile.setId(R.id.tvSquareTile);
                // The tag is the item object itself, so message-count updates are matched to tiles
                // by identity, not by equals.
                tile.setTag(item);
                tile.setText(item.getItemName());
                int padding = getResources().getDimensionPixelSize(R.dimen.weibo_margin_large);
                tile.setPadding(padding, padding, padding, padding);
                tile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppLauncher.launchApp(MicroblogSquareActivity.this, item);
                    }
                });
                row.addView(tile);
                tiles.add(tile);
                items.add(item);
            }
            mTilesView.addView(row);
        }
        // With no items at all, the header is hidden even though category titles were added.
        mTilesView.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        // Message counts for the items are fetched in the background and reported one item at a
        // time. Each report changes the matching tile's text to include the count.
        new GetSquareMsgTask(this, new GetSquareMsgTask.Callback() {
            @Override
            public void onProgressUpdate(PageCategoryItem result) {
                for (TextView tile : tiles) {
                    if (tile.getTag() == result) {
                        tile.setText(getString(R.string.weibo_format_square_tile_msg, result.getItemName(), result.getMsgCount()));
                    }
                }
            }
        }, items).executeOnExecutor(WbAsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_COMPOSE && resultCode == RESULT_OK && data != null) {
            MicroblogInfoExt local = (MicroblogInfoExt) data.getSerializableExtra("topicinfo");
            if (local != null) {
                ConvertTweetListUtils.convertTopic(local, false, TextSizeUtil.getMicroblogTextSize(this));
                // The returned draft goes to the top immediately; a later broadcast from the post
                // service replaces it or marks it failed.
                mAdapter.getData().add(0, local);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The post service's result for a draft; the microblog is null when sending failed.
            if (BroadcastHelper.ACTION_REFRESH_LOCAL_MICROBLOG.equals(action)) {
                onLocalMicroblogResult((MicroblogInfoExt) intent.getSerializableExtra(BroadcastHelper.KEY_MICROBLOG),
                        intent.getLongExtra("localCreateAt", 0), (MicroblogScope) intent.getSerializableExtra("scope"));
            } else if (BroadcastHelper.ACTION_DELETE_LOCAL_MICROBLOG.equals(action)) {
                PostParam postParam = (PostParam) intent.getSerializableExtra("postParam");
                // The failed draft is deleted from the DAO and then from the list, by its
                // localCreateAt.
                new MicroBlogInfoDao().deleteFailedCache(postParam.getLocalCreateAt(), postParam.getScope());
                removeLocal(postParam.getLocalCreateAt());
            } else if (BroadcastHelper.ACTION_DELETE_MICROBLOG.equals(action)) {
                mAdapter.removeById(intent.getStringExtra(BroadcastHelper.KEY_ID));
            } else {
                // Only ACTION_REFRESH_MICROBLOG is left here; the adapter updates the matching row
                // from the intent.
                mAdapter.onMicroblogChanged(intent);
            }
        }
    };

    /**
     * 发布的结果：成功时以发出的微博代替草稿，失败时草稿标为发送失败。
     */
    private void onLocalMicroblogResult(MicroblogInfoExt microblog, long localCreateAt, MicroblogScope scope) {
        if (microblog == null) {
            // Drafts are told apart from server microblogs by mid 0, and matched by the
            // localCreateAt set when they were composed.
            for (MicroblogInfoExt local : mAdapter.getData()) {
                if (local.getMid() == 0 && local.getPostParam() != null && local.getPostParam().getLocalCreateAt() == localCreateAt) {
                    local.getPostParam().setIsFailToSend(true);
                }
            }
            // The failed state is also recorded through LocalMicroblogManager, keyed by scope and
            // localCreateAt.
            LocalMicroblogManager.setLocalMicroblogState(scope, localCreateAt, true);
        } else {
            removeLocal(localCreateAt);
            // The new microblog is not inserted in topic mode, or when a refresh has already
            // brought it in, which avoids a duplicate row.
            if (mTopic == null && mAdapter.findById(microblog.getId()) == null) {
                // 刚发出的微博还没有赞：当前用户还可赞满 MAX_PRAISE 下
                microblog.getObjectCount().setPraisedRemain(PrivilegeManager.MAX_PRAISE);
                ConvertTweetListUtils.convertTopic(microblog, false, TextSizeUtil.getMicroblogTextSize(this));
                mAdapter.getData().add(0, microblog);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private void removeLocal(long localCreateAt) {
        // The iterator allows removal while walking the list, and every matching draft is removed,
        // not just the first. Server rows are untouched because their mid is not 0.
        for (Iterator<MicroblogInfoExt> it = mAdapter.getData().iterator(); it.hasNext(); ) {
            MicroblogInfoExt local = it.next();
            if (local.getMid() == 0 && local.getPostParam() != null && local.getPostParam().getLocalCreateAt() == localCreateAt) {
                it.remove();
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The barrage button state is saved so the next screen starts with the same setting, and
        // the receiver is released.
        mBarrageManager.saveBarrageButtonStatus();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
    }
}
