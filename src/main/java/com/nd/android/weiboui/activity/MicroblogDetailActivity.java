/*
 * Shows one post with a pull-to-refresh list below it. The list header is the post view, then a
 * tab bar that switches the list body among reposts, comments and praise users, all held by one
 * ThreeTypeAdapter. Each WbAsyncTask subclass fetches a page into the adapter, then queues
 * follow-up user and counter lookups through mAsyncGetUserHandler; onGetInfoResult receives them
 * and routes each by its requestFrom token. Local broadcasts from other screens (new comment,
 * repost, praise, tread, reward, follow, unlock) change mMicroblog in place and re-bind the
 * affected views. Paging passes the last row's id as maxId, with Long.MAX_VALUE (or 0 for
 * ascending time sort) meaning the first page. initComponent has to run before any list task
 * finishes, because results are written into mAdapter and the tab views.
 */
package com.nd.android.weiboui.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nd.android.cmtirt.bean.counter.CmtIrtObjectCounter;
import com.nd.android.cmtirt.dao.comment.bean.CmtIrtPostReportComment;
import com.nd.android.weibo.bean.microblog.MicroBlogCipher;
import com.nd.android.weiboui.R;
import com.nd.android.weiboui.activity.presenter.MicroblogDetailActivityPresenter;
import com.nd.android.weiboui.activity.viewInterface.IMicroblogDetailPage;
import com.nd.android.weiboui.adapter.ThreeTypeAdapter;
import com.nd.android.weiboui.bean.AttachInfo;
import com.nd.android.weiboui.bean.MicroblogCommentExt;
import com.nd.android.weiboui.bean.MicroblogCommentExtList;
import com.nd.android.weiboui.bean.MicroblogInfoExt;
import com.nd.android.weiboui.bean.MicroblogInfoExtList;
import com.nd.android.weiboui.bean.MicroblogInterActionExt;
import com.nd.android.weiboui.bean.MicroblogInterActionExtList;
import com.nd.android.weiboui.bean.MicroblogUser;
import com.nd.android.weiboui.bean.PostParam;
import com.nd.android.weiboui.business.BottomMenuManager;
import com.nd.android.weiboui.business.CommentMenuManager;
import com.nd.android.weiboui.business.FriendshipUserManager;
import com.nd.android.weiboui.business.MicroblogManager;
import com.nd.android.weiboui.business.PrivilegeManager;
import com.nd.android.weiboui.business.RewardManager;
import com.nd.android.weiboui.business.SecretUnlockManager;
import com.nd.android.weiboui.business.analyze.EventStatistics;
import com.nd.android.weiboui.business.interaction.CallPraiseInteraction;
import com.nd.android.weiboui.business.interaction.CollectInterction;
import com.nd.android.weiboui.business.interaction.ShareInteraction;
import com.nd.android.weiboui.business.serviceExt.ObjectExtOption;
import com.nd.android.weiboui.business.serviceExt.ObjectExtProxy;
import com.nd.android.weiboui.business.serviceExt.UserExt;
import com.nd.android.weiboui.constant.WeiboConstant;
import com.nd.android.weiboui.dialog.CommentPopUpWindow;
import com.nd.android.weiboui.dialog.MoreActionWindow;
import com.nd.android.weiboui.task.AsyncGetHandler;
import com.nd.android.weiboui.task.AsyncRequestToken;
import com.nd.android.weiboui.task.ListAsyncGetInfoTask;
import com.nd.android.weiboui.task.WbAsyncTask;
import com.nd.android.weiboui.utils.GetScreenParamUtil;
import com.nd.android.weiboui.utils.TextSizeUtil;
import com.nd.android.weiboui.utils.common.JacksonUtil;
import com.nd.android.weiboui.utils.common.NetWorkUtils;
import com.nd.android.weiboui.utils.common.ToastUtils;
import com.nd.android.weiboui.utils.recorder.RecordPlayerManager;
import com.nd.android.weiboui.utils.weibo.BroadcastHelper;
import com.nd.android.weiboui.utils.weibo.ConvertTweetListUtils;
import com.nd.android.weiboui.utils.weibo.ErrMsgHelper;
import com.nd.android.weiboui.utils.weibo.OptimizeUtil;
import com.nd.android.weiboui.utils.weibo.SecretEncryptUtil;
import com.nd.android.weiboui.utils.weibo.WeiboActivityUtils;
import com.nd.android.weiboui.utils.weibo.WeiboUtil;
import com.nd.android.weiboui.widget.weibo.MicroblogView;
import com.nd.android.weiboui.widget.weibo.MicroblogViewFactory;
import com.nd.android.weiboui.widget.weibo.MultiMediaMicroblogView;
import com.nd.android.weiboui.widget.weibo.PraiseAnimationLayout;
import com.nd.android.weiboui.widget.weibo.ViewConfig;
import com.nd.android.weiboui.widget.weibo.footerView.CustomDetailFooterView;
import com.nd.sdp.android.common.res.StyleUtils;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.weibo.GlobalSetting;
import com.nd.weibo.WeiboComponent;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import rx.SingleSubscriber;

import utils.EventAspect;
import utils.LanguageUtils;
import utils.ListenerUtils.ISocialLoginListener;
import utils.ListenerUtils.SocialLoginListenerUtils;
import utils.StringUtils;
import utils.wbAtUtils.WbAtView;

public class MicroblogDetailActivity extends WeiboBaseActivity
		implements AdapterView.OnItemClickListener, View.OnClickListener,
		AbsListView.OnScrollListener, CustomDetailFooterView.DetailPageActionListener,
		ListAsyncGetInfoTask.IGetInfoResult, PrivilegeManager.PraiseEffectListener, IMicroblogDetailPage {
	// region Attrs
	private static final int COMMENT_ASYNC_COUNT = 5;

	/**
	 * Together with the other request tags around it, this is an AsyncRequestToken.requestFrom
	 * value; onGetInfoResult switches on it to decide which list or counter a finished lookup
	 * belongs to, so all six values must stay distinct.
	 */
	private static final int PRAISE_ASYNC_USER = 2;

	private static final int COMMENT_ASYNC_USER = 1;

	private static final int FORWARD_ASYNC_USER = 0;

	/**
	 * GET_COUNT and GET_FAV_COUNT tag the counter and favorite lookups for the post itself, queued
	 * from GetMicroblogDetailTask once the full detail arrives.
	 */
	private static final int GET_COUNT = 3;
	private static final int GET_FAV_COUNT = 4;

	/**
	 * 写评论请求
	 */
	public static final int REQUEST_WRITE_COMMENT = 1;

	/**
	 * 显示图片
	 */
	public static final int REQUEST_PICTURE_SHOW = 2;
	/**
	 * Each flag is set once a tab's first page has been requested, so showListData does not fetch
	 * again when the user switches back to that tab. A refresh of one tab clears the other flags,
	 * so those tabs reload the next time they are shown.
	 */
	private boolean mIsGetReply = false; // 是否获取过评论
	private boolean mIsGetRetweet = false; // 是否获取过转发
	private boolean mIsGetPraise = false; // 是否获取过赞
	/**
	 * Load-more guards are set in onLastItemVisible when a next-page request starts and cleared in
	 * onPostExecute. They stop a second page request while one is in flight. For reposts the flag
	 * is set to the list's isFinished value, so a finished list keeps the flag true and blocks any
	 * further paging.
	 */
	private boolean isLoadMoreRetweet = false;
	private boolean isLoadMoreComment = false;
	private boolean isLoadMorePraise = false;
	/**
	 * Wraps the header view built for the post by MicroblogViewFactory. It is created in
	 * initComponent, and the receivers and the login listener call into it directly.
	 */
	private MicroblogViewFactory.MicroblogViewProxy mViewProxy;
	// region UI
	private ShareInteraction mShareInteraction;
	/**
	 * Created lazily on the first click of the matching footer action and reused afterwards; each
	 * doUIJob re-binds the footer and broadcasts the new state.
	 */
	private CollectInterction mCollectInteraction;
	private CallPraiseInteraction mCallPraiseInteraction;

	// endregion

	private Context mContext;
	private ThreeTypeAdapter mAdapter;
	/**
	 * The post on screen. A truncated post is replaced by the full detail fetched by
	 * GetMicroblogDetailTask. Counters, broadcasts and user actions change it in place, and
	 * onSaveInstanceState stores it under "topicinfo".
	 */
	private MicroblogInfoExt mMicroblog;
	/**
	 * Holds the comment sort type, the sort sequence ("asc"/"desc"), the sort header heights and
	 * the current offset, and fetches the post counter; it is attached in onCreate and detached in
	 * onDestroy.
	 */
	private MicroblogDetailActivityPresenter mPresenter; //Presenter

	private PullToRefreshListView mTotalListView;
	private CustomDetailFooterView mFooterView;
	private View mHeaderView;
	/**
	 * mCommentHeaderInList is the tab bar inflated as a list header. mFakeCommentHeader is the
	 * same bar from the activity layout, shown pinned at the top once the list scrolls past the
	 * in-list copy.
	 */
	private View mCommentHeaderInList;
	private View mByHotOrTimeSort;
	private View mFakeCommentHeader;
	private View mFillFootView;
	/**
	 * The tab fields point into whichever tab bar initHeaderActionBar bound last, so during
	 * scrolling they switch between the in-list copy and the pinned copy.
	 */
	private RelativeLayout mRlForward;
	private TextView mTvForward;
	private TextView mTvForwardValue;
	private View mForwardLine;
	private RelativeLayout mRlComment;
	private TextView mTvComment;
	private TextView mTvCommentValue;
	private View mCommentLine;
	private RelativeLayout mRlPraise;
	private TextView mTvPraise;
	private TextView mTvPraiseValue;
	private View mPraiseLine;
	/**
	 * List footer that is made visible while a next page loads and hidden again by the task's
	 * onPostExecute; its height is also counted by calculateFillViewHeight.
	 */
	private View mGetMoreFoot;
	private TextView mTvByHotOrTimeSort;
	private ImageButton mIbCommentSort;
	private LinearLayout mLlCommentHeadByHotOrByTimeSort;
	/**
	 * Never started by a user gesture, because initPullRefresh disables it. It only shows a
	 * spinner while a re-sorted comment list loads, and GetCmtIrtCommentTask stops it.
	 */
	private SwipeRefreshLayout mSrlCommentSort; // 刷新评论列表
	private View mTreadView;
	private TextView mTreadNumTv;
	private int mFooterHeight;
	/**
	 * List position of the in-list tab bar, the header count minus one right after that bar is
	 * added; onScroll compares firstVisibleItem with it to pin or unpin the bar.
	 */
	private int mInteractViewIndex = 0;
	private PraiseAnimationLayout praiseAnimLayout;
	/**
	 * Last long-press dialog created by onLongClickMsg; OnHeaderTouchListener checks that it is
	 * not showing before it opens another one.
	 */
	private AlertDialog mLongClickDlg;
	private MoreActionWindow mActionWindow;

	// 是否自动滚动到评论
	private boolean mIsAutoScrollToComment;
	/**
	 * Holds "true" or "false" from the intent, with "false" when the extra is empty; it decides
	 * which toolbar item onCreateOptionsMenu adds and what tapping it does.
	 */
	String mShowTaWeiboButton;
	/**
	 * 进入详情页时是否需要拉取打赏数据
	 */
	private boolean mIsNeedFetchRewardData;
	/**
	 * 是否强制关闭@圈的功能
	 */
	private boolean mForceCloseSelectCircle = false;

	/**
	 * Tab label colours for the selected and other tabs, loaded by initColor and applied in
	 * refreshHeaderSelectState.
	 */
	private int mSelectTextColor;
	private int mNormalTextColor;

	/**
	 * Set only in guest mode by registerLoginEvent, and unregistered in onDestroy when non-null.
	 */
	private ISocialLoginListener mLoginListener;
	// endregion

	// region ctor

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Records two analytics events for opening the detail page before any layout work.
		EventStatistics.onEventValue(this, "microblog_view_microblog_detail");
		EventAspect.statisticsEvent(this, "social_weibo_page_microblog_detail", null);
		setContentView(R.layout.weibo_activity_detail);
		mContext = this;
		// The presenter is attached before initData, because initData can go straight to
		// initComponent and getAllTypeList, and both read sort state from the presenter and ask it
		// for counters.
		mPresenter = new MicroblogDetailActivityPresenter();
		mPresenter.attach(this);
		// initData may call finish() when there is no post to show; the receivers below are still
		// registered in that case, and onDestroy unregisters them.
		initData(savedInstanceState);

		// region receivers
		LocalBroadcastManager.getInstance(this).registerReceiver(mRefreshComment,
				new IntentFilter("com.nd.android.weibo.refresh-local-comment"));

		LocalBroadcastManager.getInstance(this).registerReceiver(mRefreshForward,
				new IntentFilter("com.nd.android.weibo.refresh-forward-tweet"));
		LocalBroadcastManager.getInstance(this).registerReceiver(mUpdateMicReceiver,
				new IntentFilter("com.nd.android.weibo.refresh_microblog"));
		// A single receiver handles both follow changes and reward changes, because either can
		// unlock secret content on the post.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("microblog_eventbus_key_follow_changed");
		intentFilter.addAction("microblog_eventbus_key_reward_changed");
		LocalBroadcastManager.getInstance(this).registerReceiver(mUnlockReceiver, intentFilter);
		registerLoginEvent();
		// endregion
	}

	/**
	 * Only guest users can log in while on this page, so the listener exists only in guest mode.
	 * After login it refreshes the header's user info and reloads the counter as a non-first-time
	 * call, so praise state and the praise count come back for the new user.
	 */
	private void registerLoginEvent() {
		if (GlobalSetting.isGuestMode()) {
			mLoginListener = new ISocialLoginListener() {
				@Override
				public void onLogin() {
					// A login can be reported after the activity started finishing, in which case
					// nothing is updated.
					if (isFinishing()) return;
					if (mViewProxy.getView() instanceof MicroblogView) {
						MicroblogView microblogView = (MicroblogView)mViewProxy.getView();
						microblogView.updateHeaderUserInfoView();
					}
					mPresenter.getCurrentMicroblogCounter(mMicroblog.getId(), false);
				}

				@Override
				public void onLoginCancel() {

				}
			};

			SocialLoginListenerUtils.getInstance().register("weibo_login_filter", mLoginListener);
		}
	}

	private BroadcastReceiver mUnlockReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, final Intent intent) {
			// A follow change only rebuilds the secret views. A reward change first merges the
			// intent's reward data into mMicroblog, so the rebuilt views see the unlock.
			if (intent.getAction().equals("microblog_eventbus_key_follow_changed")) {
				refreshSecretData();
			} else if (intent.getAction().equals("microblog_eventbus_key_reward_changed")) {
				SecretUnlockManager.handleMicroblogInfoWithIntent(mMicroblog, intent);
				refreshSecretData();
			}
		}
	};

    /**
     * The header is either a plain MicroblogView or a MultiMediaMicroblogView, and each has its
     * own secret-view rebuild. The multimedia one is given fresh attachment and audio-video lists
     * built from the current mMicroblog.
     */
    private void refreshSecretData() {
		if ( mViewProxy.getView() instanceof MicroblogView) {
			MicroblogView microblogView = (MicroblogView)mViewProxy.getView();
			microblogView.initSecretView();
		}
		if (mViewProxy.getView() instanceof MultiMediaMicroblogView) {
			MultiMediaMicroblogView microblogView = (MultiMediaMicroblogView)mViewProxy.getView();
			microblogView.initSecretViewMultiMedia(AttachInfo.generateAttchInfoList(mMicroblog),
					AttachInfo.generateAVattchInfoList(mMicroblog));
		}
	}

	private BroadcastReceiver mUpdateMicReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The broadcast's action type defaults to 0 when the extra is absent. Praise and tread
			// re-bind the header count and the footer, and reward adds the current user to the
			// reward list before re-binding the post header.
			int actionType = intent.getIntExtra("broadcast_action_type", 0);
			if (actionType == BroadcastHelper.TYPE_PRAISE) {
				handlePraiseListAndHeader();
				mFooterView.setMicroblog(mMicroblog);
			} else if (actionType == BroadcastHelper.TYPE_TREAD) {
				handleTreadHeader();
				mFooterView.setMicroblog(mMicroblog);
			} else if (actionType == BroadcastHelper.TYPE_REWARD) {
				RewardManager.INSTANCE.addCurUserToRewardList(mMicroblog);
				mViewProxy.setMicroblog(mMicroblog);
			}
		}
	};

	/**
	 * 评论刷新广播
	 */
	private BroadcastReceiver mRefreshComment = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Broadcasts that arrive before the adapter exists are ignored. localCreateAt
			// identifies the locally added placeholder comment that the adapter marks as failed or
			// replaces.
			if (mAdapter != null) {
				long localCreateAt = intent.getLongExtra("localCreateAt", 0);
				MicroblogCommentExt replyInfo = (MicroblogCommentExt) intent.getSerializableExtra("comment");// 成功返回这个对象
				// A null comment extra means the send failed; a non-null one is the server's copy
				// of the new comment.
				if (replyInfo == null) { // 失败
					mAdapter.setSendCommentFail(localCreateAt);
				} else {
					// 更新微博摘要信息
					replyInfo.setMicroblogInfoExt(mMicroblog);

					// The server copy is converted to display text at the comment text size before
					// it replaces the placeholder, the same conversion used for fetched comments.
					ConvertTweetListUtils.convertReply(replyInfo, false, TextSizeUtil.getCommentTextSize(MicroblogDetailActivity.this));
					mAdapter.setSendCommentSuccess(replyInfo, localCreateAt);
				}

				// The list is refreshed only when comments are the visible tab; showNextData
				// refreshes the adapter when the tab is switched later.
				if (mAdapter.isCommentShow()) {
					mAdapter.notifyDataSetChanged();
				}
			}
		}
	};

	/**
	 * 转发
	 */
	private BroadcastReceiver mRefreshForward = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			MicroblogInfoExt retweet = (MicroblogInfoExt) intent.getSerializableExtra("retweet");
			if (retweet != null && mAdapter != null) {
				ConvertTweetListUtils.convertTopic(retweet, false,TextSizeUtil.getMicroblogTextSize(MicroblogDetailActivity.this));
				// The repost count goes up only when updateRetweet reports a change. Then the tab
				// count and the footer are re-bound from mMicroblog, so header and footer agree.
				if (mAdapter.updateRetweet(retweet)) {
					mMicroblog.setRetweetNum(mMicroblog.getRetweetNum() + 1);
					refreshHeaderCount();
					mFooterView.setMicroblog(mMicroblog);
				}
				if (mAdapter.isForwardShow()) {
					mAdapter.notifyDataSetChanged();
				}
			}
		}
	};

	// endregion

	// region inner classes
	private static class FriendshipUserManagerGetDataListener implements FriendshipUserManager.OnGetDataListener {

		/**
		 * A weak reference, so the friendship manager's pending callback does not keep a closed
		 * activity alive; the refresh is skipped once the activity is gone.
		 */
		WeakReference<MicroblogDetailActivity> mWeakReference;

		public FriendshipUserManagerGetDataListener(MicroblogDetailActivity activity) {
			mWeakReference = new WeakReference<>(activity);
		}

		@Override
		public void onGetData() {
			if (mWeakReference.get() != null) {
				final MicroblogDetailActivity activity = mWeakReference.get();
				// The refresh is posted to the UI thread whichever thread calls onGetData, because
				// it touches views.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						activity.refreshMicroblog();  //刷新UI
					}
				});
			}
		}
	}

	// 获取微博详情
	private class GetMicroblogDetailTask extends WbAsyncTask<Void, MicroblogInfoExt, MicroblogInfoExt> {

		public GetMicroblogDetailTask(Context context, int resId) {
			super(context, resId);
		}

		@Override
		protected MicroblogInfoExt doInBackground(Void... params) {
			MicroblogInfoExt microblogInfoExt = null;
			try {
				ObjectExtOption option = ObjectExtOption.buildMicroblogDetailOption();
				long orgId = GlobalSetting.getVirtualOrgId();
				long virtualOrgId = GlobalSetting.getVirtualVOrgId();
				microblogInfoExt = MicroblogManager.INSTANCE.getMicroBlogService().getMicroblogDetail(mMicroblog.getId(), option, orgId, virtualOrgId);
				if (null != microblogInfoExt) {
					option.getMicroblogIdList().add(microblogInfoExt.getId());
					AsyncRequestToken token = new AsyncRequestToken();
					token.requestFrom = GET_COUNT;
					mAsyncGetUserHandler.sendMessageToGetCounterList(token, option);
					AsyncRequestToken tokenFav = new AsyncRequestToken();
					tokenFav.requestFrom = GET_FAV_COUNT;
					mAsyncGetUserHandler.sendMessageToGetFavCounterList(tokenFav, option);
				}
			} catch (DaoException e) {
				e.printStackTrace();
				mDaoException = e;
			}
			return microblogInfoExt;
		}

		@Override
		protected void onPostExecute(MicroblogInfoExt microblogInfoExt) {
			// On success the fetched post replaces mMicroblog, its cipher content is decrypted and
			// its audio-video data prepared before initComponent builds the views from it; reward
			// and friend data are then always requested.
			if (microblogInfoExt != null) {
				mMicroblog = microblogInfoExt;
				handleDescriptData(mMicroblog);
				SecretUnlockManager.handleMicroblogAVData(mMicroblog);
				initComponent();
				initEvent();
				handleRewardAndFriendData(true);
				super.onPostExecute(mMicroblog);
			} else {
				super.onPostExecute(null);
				ToastUtils.display(mContext, ErrMsgHelper.getDaoExceptionErrMsg(mContext, mDaoException));
				finish();
			}

			OptimizeUtil.log("获取微博详情", mBeginTime);
		}

		/**
		 * Only posts with non-empty cipher text are processed: the decrypted text is parsed as
		 * JSON into a MicroBlogCipher and attached to the post for the views.
		 */
		private void handleDescriptData(MicroblogInfoExt microblogInfoExt) {
			String cipherContent = microblogInfoExt.getMicroBlogCipher();
			if (!StringUtils.isEmpty(cipherContent)) {
				String decryptContent = SecretEncryptUtil.getDecryptContent(microblogInfoExt);
				MicroBlogCipher microBlogCipher = JacksonUtil.readValue(decryptContent, MicroBlogCipher.class);
				microblogInfoExt.setDecriptedCipher(microBlogCipher);
			}
		}

	}

	private class GetPraiseTask extends WbAsyncTask<Void, Void, MicroblogInterActionExtList> {
		/**
		 * maxId is the irtId of the last praise row, or Long.MAX_VALUE for the first page;
		 * WbAsyncTask keeps it as mMaxId.
		 */
		public GetPraiseTask(long maxId) {
			super(MicroblogDetailActivity.this, maxId);
		}

		@Override
		protected MicroblogInterActionExtList doInBackground(Void... params) {
			MicroblogInterActionExtList interActionList = null;
			// 检查网络状态
			if (NetWorkUtils.judgeNetWorkStatus(MicroblogDetailActivity.this)) {
				ObjectExtOption extOption = ObjectExtOption.buildListInDetailOption();
				try {
					interActionList = MicroblogManager.INSTANCE.getMicroblogInteractionService()
							.getMicroblogPraiseUserList(mMicroblog.getId(), mMaxId, mPageSize, extOption);
				} catch (DaoException e) {
					e.printStackTrace();
					mDaoException = e;
				}
				// After a page is fetched, the user details for its rows are queued under
				// PRAISE_ASYNC_USER and attached later in onGetInfoResult.
				if (null != interActionList) {
					AsyncRequestToken token = new AsyncRequestToken();
					token.requestFrom = PRAISE_ASYNC_USER;
					mAsyncGetUserHandler.sendMessageToGetUser(token, extOption);
				}
			}
			return interActionList;
		}

		@Override
		protected void onPostExecute(MicroblogInterActionExtList praiseUserList) {
			super.onPostExecute(praiseUserList);
			// 获取异常
			if (null == praiseUserList) {
				// 提示网络错误
				if (!NetWorkUtils.judgeNetWorkStatus(MicroblogDetailActivity.this)) {
					ToastUtils.display(mContext, R.string.weibo_net_warn_no_network);
				} else {
					ToastUtils.display(mContext, ErrMsgHelper.getDaoExceptionErrMsg(mContext, mDaoException));
				}
			}
			// A first-page result replaces the adapter's praise list and also re-syncs the header
			// praise count. A later page is appended and hides the loading footer. In both cases a
			// null result leaves the list as it was.
			if (Long.MAX_VALUE == mMaxId) {
				if (null != praiseUserList) {
					mAdapter.mUserList = praiseUserList.getItems();
					if (mAdapter.isPraiseShow()) { // 自己当前列表没有变化时，再去计算高度
						calculateFillViewHeight();
					}
				}
				// The progress state and the pull-to-refresh spinner are stopped even when the
				// fetch failed, so the list never stays in a loading state.
				mAdapter.stopProgress();
				mTotalListView.onRefreshComplete();

				mViewProxy.notifyChangePraiseCount(-1, mMicroblog.getObjectCount().getPraise());
			} else {
				mGetMoreFoot.setVisibility(View.GONE);
				mTotalListView.onRefreshComplete();
				if (null != praiseUserList) {
					mAdapter.addPraiseUserList(praiseUserList.getItems());
					mAdapter.notifyDataSetChanged();
					if (mAdapter.isPraiseShow()) { // 自己当前列表没有变化时，再去计算高度
						calculateFillViewHeight();
					}
				}
			}
			// Clearing the guard lets the next scroll to the bottom request another page.
			isLoadMorePraise = false;

			OptimizeUtil.log("指定微博的赞用户列表", mBeginTime);
		}

	}

	private class GetMicroblogForwardTask extends WbAsyncTask<Void, Void, MicroblogInfoExtList> {
		public GetMicroblogForwardTask(long maxId) {
			super(MicroblogDetailActivity.this, maxId);
		}

		@Override
		protected MicroblogInfoExtList doInBackground(Void... params) {
			MicroblogInfoExtList microblogInfoList = null;
			// 检查网络状态
			if (NetWorkUtils.judgeNetWorkStatus(MicroblogDetailActivity.this)) {
				ObjectExtOption extOption = ObjectExtOption.buildListInDetailOption();
				try {
					// Reposts are fetched with the same organisation ids as the detail request,
					// then converted to display text in the background at the post text size.
					long orgId = GlobalSetting.getVirtualOrgId();
					long virtualOrgId = GlobalSetting.getVirtualVOrgId();
					microblogInfoList = MicroblogManager.INSTANCE.getMicroBlogService()
							.getMicroblogRepostList(mMicroblog.getId(), mMaxId, mPageSize, orgId, virtualOrgId);
					if (microblogInfoList != null) {
						ConvertTweetListUtils.convertTopicList(microblogInfoList.getItems(), true, TextSizeUtil.getMicroblogTextSize(MicroblogDetailActivity.this));
					}
				} catch (DaoException e) {
					e.printStackTrace();
					mDaoException = e;
				}
				// Queues the user lookup for the fetched reposts under FORWARD_ASYNC_USER.
				if (null != microblogInfoList) {
					AsyncRequestToken token = new AsyncRequestToken();
					token.requestFrom = FORWARD_ASYNC_USER;
					mAsyncGetUserHandler.sendMessageToGetUser(token, extOption);
				}
			}
			return microblogInfoList;
		}

		@Override
		protected void onPostExecute(MicroblogInfoExtList retweetList) {
			super.onPostExecute(retweetList);
			// 数据库操作异常
			if (null == retweetList) {
				// 提示网络错误
				if (!NetWorkUtils.judgeNetWorkStatus(MicroblogDetailActivity.this)) {
					ToastUtils.display(mContext, R.string.weibo_net_warn_no_network);
				} else {
					ToastUtils.display(mContext, ErrMsgHelper.getDaoExceptionErrMsg(mContext, mDaoException));
				}
			}
			if (Long.MAX_VALUE == mMaxId) {
				if (null != retweetList) {
					// On the first page the stored repost count is reconciled with the server
					// total. For example, stored 3 and server count 5: the count becomes 5, the
					// tab shows 5, and other screens are told by broadcast.
					if (mMicroblog.getRetweetNum() != retweetList.getCount()) {
						// 转发数不一致时
						mMicroblog.setRetweetNum(retweetList.getCount());

						// 更新头部中的转发数字
						mTvForwardValue.setText(String.valueOf(mMicroblog.getRetweetNum()));

						// 更新其他界面的转发数字
						BroadcastHelper.sendRefreshMicroblogForwardBroadcast(mContext, mMicroblog.getId(),
								mMicroblog.getRetweetNum());
					}
					// The first page replaces the whole repost list, so a pull-to-refresh drops
					// pages loaded earlier.
					mAdapter.mRetweetList = retweetList.getItems();
					if (mAdapter.isForwardShow()) { // 自己当前列表没有变化时，再去计算高度
						calculateFillViewHeight();
					}
				}
				mAdapter.stopProgress();
				mTotalListView.onRefreshComplete();
			} else {
				mGetMoreFoot.setVisibility(View.GONE);
				mTotalListView.onRefreshComplete();
				if (null != retweetList) {
					mAdapter.addRetweetList(retweetList.getItems());
					mAdapter.notifyDataSetChanged();
					if (mAdapter.isForwardShow()) { // 自己当前列表没有变化时，再去计算高度
						calculateFillViewHeight();
					}
				}
			}
			// A null result clears the guard so paging can be retried; otherwise the list's
			// finished flag is kept, and true blocks further page requests.
			if (null != retweetList) {
				isLoadMoreRetweet = retweetList.isFinished();
			} else {
				isLoadMoreRetweet = false;
			}
			OptimizeUtil.log("转发微博列表", mBeginTime);
		}
	}

	/**
	 * 获取微博评论列表
	 */
	private class GetCmtIrtCommentTask extends WbAsyncTask<Void, Void, MicroblogCommentExtList> {
		private String mSequence;
		private int mSortType;

		/**
		 * cmtId is the last comment's id, or Long.MAX_VALUE or 0 for a first page. The sort type
		 * given here is a snapshot used only to classify the result in onPostExecute.
		 */
		public GetCmtIrtCommentTask(long cmtId, String sequence, int sortType) {
			super(MicroblogDetailActivity.this, cmtId);
			mSequence = sequence;
			mSortType = sortType;
		}

		@Override
		protected MicroblogCommentExtList doInBackground(Void... params) {
			MicroblogCommentExtList cmtIrtCommentList = null;
			// 检查网络状态
			if (NetWorkUtils.judgeNetWorkStatus(MicroblogDetailActivity.this)) {
				ObjectExtOption extOption = ObjectExtOption.buildListInDetailOption();
				try {
					 // The request reads the presenter's current sort type rather than mSortType;
					 // the sequence and paging id come from this task.
					 cmtIrtCommentList = mPresenter.getCommentExtList(mMicroblog.getId(), mMaxId, mPresenter.getmCommentSortByType(),
							 mSequence, mPageSize, extOption);

					if (cmtIrtCommentList != null) {
						ConvertTweetListUtils.convertReplyTopicList(cmtIrtCommentList.getItems(), false, TextSizeUtil.getCommentTextSize(mContext));
					}
				} catch (DaoException e) {
					e.printStackTrace();
					mDaoException = e;
				}
				// Two follow-ups are queued: user details under COMMENT_ASYNC_USER, and
				// per-comment counters under COMMENT_ASYNC_COUNT, keyed by the comment ids
				// collected in extOption.
				if (null != cmtIrtCommentList) {
					AsyncRequestToken token = new AsyncRequestToken();
					token.requestFrom = COMMENT_ASYNC_USER;
					mAsyncGetUserHandler.sendMessageToGetUser(token, extOption);

					AsyncRequestToken tokenCounter = new AsyncRequestToken();
					tokenCounter.requestFrom = COMMENT_ASYNC_COUNT;
					tokenCounter.objectType = "COMMENT";
					mAsyncGetUserHandler.sendMessageToGetCounterList(tokenCounter, extOption.getCommentIdList());
				}
			}
			return cmtIrtCommentList;
		}

		@Override
		protected void onPostExecute(MicroblogCommentExtList cmtIrtCommentList) {
			super.onPostExecute(cmtIrtCommentList);
			// 获取失败
			if (null == cmtIrtCommentList) {
				if (!NetWorkUtils.judgeNetWorkStatus(mContext)) {
					ToastUtils.display(mContext, R.string.weibo_net_warn_no_network);
				} else {
					ToastUtils.display(mContext, ErrMsgHelper.getDaoExceptionErrMsg(mContext, mDaoException));
				}
			}

			// 0: 按热度排序, 1: 按时间排序
			if ((mSortType == WeiboConstant.COMMENT_SORT_BY_HOT && mMaxId == Long.MAX_VALUE) ||
					(mSortType == WeiboConstant.COMMENT_SORT_BY_TIME &&
							(mMaxId == Long.MAX_VALUE || mMaxId == 0))) {
				mTotalListView.onRefreshComplete();
				if (null != cmtIrtCommentList) {
					mAdapter.mReplyList = cmtIrtCommentList.getItems();
					// Only a time-sorted first page updates the stored comment count, tab label,
					// footer and other screens when the server total differs; a hot-sorted result
					// never changes the count.
					if (mMicroblog.getObjectCount().getComment() != cmtIrtCommentList.getCount() && (mSortType != WeiboConstant.COMMENT_SORT_BY_HOT)) {
						mMicroblog.getObjectCount().setComment(cmtIrtCommentList.getCount());
						mTvCommentValue.setText(String.valueOf(mMicroblog.getObjectCount().getComment()));
						mFooterView.setMicroblog(mMicroblog);
						BroadcastHelper.sendRefreshMicroblogCommentBroadcast(mContext, mMicroblog.getId(),
								mMicroblog.getObjectCount().getComment());
					}
				}
				mAdapter.stopProgress();
				if (mAdapter.isCommentShow()) { // 自己当前列表没有变化时，再去计算高度
					calculateFillViewHeight();
				}
				// Runs after the reply list is replaced, so the sort header can be re-attached now
				// that the list may hold comments.
				refreshHeaderSelectState();
			} else {
				mGetMoreFoot.setVisibility(View.GONE);
				mTotalListView.onRefreshComplete();
				if (null != cmtIrtCommentList) {
					mAdapter.addCommentList(cmtIrtCommentList.getItems());
					mAdapter.notifyDataSetChanged();
					if (mAdapter.isCommentShow()) { // 自己当前列表没有变化时，再去计算高度
						calculateFillViewHeight();
					}
				}
			}
			// Runs on every outcome: the sort controls are enabled again, the sort spinner stops,
			// and paging is allowed again.
			setCommentSortClickable(true);
			mSrlCommentSort.setRefreshing(false);
			isLoadMoreComment = false;
			OptimizeUtil.log("指定微博的评论列表", mBeginTime);
		}
	}

	/**
	 * 重载OnLastItemVisibleListener
	 */
	private class OnListLastItemVisibleListener implements PullToRefreshBase.OnLastItemVisibleListener {
		@Override
		public void onLastItemVisible() {
			// Rows are counted through the adapter; fewer than 20 means no next page is requested.
			if ((mAdapter == null) || (mAdapter.getCount() < 20)) {
				return; // 不加载更多
			}
			// The next page starts after the last row: reposts page by mid, comments by cmtId with
			// the presenter's current sort, praise users by irtId. If a load for that tab is
			// already running it returns before the loading footer is shown.
			switch (mAdapter.getCurrentType()) {
				case ThreeTypeAdapter.TYPE_FORWARD:
					if (!isLoadMoreRetweet) {
						isLoadMoreRetweet = true;
						MicroblogInfoExt retweet = (MicroblogInfoExt) mAdapter.getItem(mAdapter.getCount() - 1);
						startGetMicroblogForwardTask(retweet.getMid());
					} else {
						return;
					}
					break;
				case ThreeTypeAdapter.TYPE_COMMENT:
					if (!isLoadMoreComment) {
						isLoadMoreComment = true;
						MicroblogCommentExt ri = (MicroblogCommentExt) mAdapter.getItem(mAdapter.getCount() - 1);
						startGetCmtIrtCommentTask(ri.getCmtId(), mPresenter.getmSequence(), mPresenter.getmCommentSortByType());
					} else {
						return;
					}
					break;
				case ThreeTypeAdapter.TYPE_PRAISE:
					if (!isLoadMorePraise) {
						isLoadMorePraise = true;
						MicroblogInterActionExt praiseUser = (MicroblogInterActionExt) mAdapter.getItem(mAdapter
								.getCount() - 1);
						startGetPraiseTask(praiseUser.getIrtId());
					} else {
						return;
					}
					break;
				default:
					break;
			}
			mGetMoreFoot.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 重载OnRefreshListener
	 */
	private class OnListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
		@Override
		public void onRefresh(PullToRefreshBase<ListView> refreshView) {
			// A pull refreshes only the visible tab's first page. It clears the fetched flags of
			// the other tabs, so they reload when shown again. The praise tab also reloads the
			// post counter.
			if (null != mMicroblog) {
				switch (mAdapter.getCurrentType()) {
					case ThreeTypeAdapter.TYPE_PRAISE:
						mPresenter.getCurrentMicroblogCounter(mMicroblog.getId(), false);
						startGetPraiseTask(Long.MAX_VALUE);
						mIsGetReply = false;
						mIsGetRetweet = false;
						break;
					case ThreeTypeAdapter.TYPE_COMMENT:
						getCommentData();
						break;
					case ThreeTypeAdapter.TYPE_FORWARD:
						startGetMicroblogForwardTask(Long.MAX_VALUE);
						mIsGetPraise = false;
						mIsGetReply = false;
						break;
					default:
						break;
				}
			}
		}
	}

	/**
	 * 重载OnTouchListener
	 */
	private class OnHeaderTouchListener implements View.OnTouchListener {
		/**
		 * Counts as a long press when ACTION_UP or ACTION_MOVE arrives more than LONG_PRESS_TIME
		 * ms after ACTION_DOWN. For example, down at 0 ms and move at 1200 ms opens the dialog,
		 * unless one is already showing. It returns false so the view's own handling still runs.
		 */
		private static final int LONG_PRESS_TIME = 1000; // 长按时间
		private long mTime = 0;

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					mTime = System.currentTimeMillis();
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_MOVE:
					// 长按显示
					if ((mLongClickDlg == null || !mLongClickDlg.isShowing())
							&& (System.currentTimeMillis() - mTime) > LONG_PRESS_TIME) {
						onLongClickMsg(mMicroblog);
					}
					break;
			}
			return false;
		}
	}

	/**
	 * 重载LongClickListener
	 */
	private class OnHeaderLongClickListener implements View.OnLongClickListener {
		@Override
		public boolean onLongClick(View v) {
			// The header long-click handler opens the same menu as the touch timer.
			if (null != mMicroblog) {
				onLongClickMsg(mMicroblog);
			}
			return false;
		}
	}

	/**
	 * Receives the choice made in the comment sort popup; onClick implements both methods.
	 */
	public interface PopWindowCallback {
		public void byHotSort();
		public void byTimeSort();
	}

	// endregion

	// region overrids
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results other than RESULT_OK are ignored for every request code.
		if (resultCode == RESULT_OK) {
			CmtIrtObjectCounter counter = mMicroblog.getObjectCount();
			switch (requestCode) {
				case REQUEST_WRITE_COMMENT:// 留言返回常见的情况
					// 处理评论
					mMicroblog.getObjectCount().setComment(counter.getComment() + 1);
					mTvCommentValue.setText(String.valueOf(counter.getComment()));

					mFooterView.setMicroblog(mMicroblog);
					// A local comment is built from the composer's PostParam with the current user
					// and added to the adapter at once, before the post service reports back
					// through mRefreshComment.
					PostParam postParam = (PostParam) data.getSerializableExtra("postParam");
					// 构造微博评论 添加到列表中去
					MicroblogCommentExt ri = new MicroblogCommentExt();
					ri.setContent(postParam.getContent());
					ri.setUser(UserExt.getCurMicroblogUser());
					ri.setPostParam(postParam);
					ri.setObjectId(mMicroblog.getId());
					// 更新微博摘要信息
					ri.setMicroblogInfoExt(mMicroblog);

					// When the composer says the comment cannot be sent, it is still shown but
					// marked failed, and the post service is not started.
					boolean canSend = data.getBooleanExtra("can_send", false);
					if (!canSend) {
						postParam.setIsFailToSend(true);
					}

					// 生成话题
					ConvertTweetListUtils.convertReply(ri, false, TextSizeUtil.getCommentTextSize(this));
					mAdapter.addComment(ri);
					mAdapter.notifyDataSetChanged();
					if (mAdapter.isCommentShow()) { // 自己当前列表没有变化时，再去计算高度
						calculateFillViewHeight();
					}

					// The post service is started only after the placeholder is in the adapter.
					if (canSend) {
						WeiboActivityUtils.startPostService(this, postParam, null);
					}
					refreshHeaderSelectState();
					break;
				case 257: // 打赏返回
					BroadcastHelper.sendRefreshMicroblogRewardBraodcast(this, mMicroblog.getId());
					BroadcastHelper.sendRewardChangedBroadcast(this, data);
					break;
				default:
                    // Any other request code is passed to the app factory as an
                    // "event_authorize_callback" event with its request code, result code and
                    // data.
                    MapScriptable<String, Object> map = new MapScriptable<>();
                    map.put("share_request_code", requestCode);
                    map.put("share_result_code", resultCode);
                    map.put("share_data", data);
                    AppFactory.instance().triggerEvent(this, "event_authorize_callback", map);
					break;
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (firstVisibleItem >= mInteractViewIndex && !mStickHeaderInitFlag) {
			initHeaderActionBar(mFakeCommentHeader);
			mFakeCommentHeader.setVisibility(View.VISIBLE);
			refreshHeaderSelectState();
			// The first time the pinned bar appears through scrolling, the bottom spacer is
			// recalculated; a page opened with auto scroll has the flag already set by
			// initComponent's reset, so this still runs once.
			if (!mIsAutoScrollToComment) {
				calculateFillViewHeight();
				mIsAutoScrollToComment = true;
			}
			mStickHeaderInitFlag = true;
			mFloatHeaderInitFlag = false;
		} else if (firstVisibleItem < mInteractViewIndex && !mFloatHeaderInitFlag) {
			initHeaderActionBar(mCommentHeaderInList);
			mFakeCommentHeader.setVisibility(View.GONE);
			refreshHeaderSelectState();
			mStickHeaderInitFlag = false;
			mFloatHeaderInitFlag = true;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	/**
	 * 长按消息处理
	 *
	 * @param obj 微博评论或微博
	 */
	protected void onLongClickMsg(final Object obj) {
		String[] items = null;
		String clipBoxContent = null;
		if (obj instanceof MicroblogCommentExt) {
			MicroblogCommentExt comment = (MicroblogCommentExt) obj;
			clipBoxContent = comment.getContent();
			if (comment.getCmtId() > 0) {
				if (comment.getUid() == GlobalSetting.getUid()) {
					items = new String[] { getResources().getString(R.string.weibo_delete),
							getResources().getString(R.string.weibo_copy_comment) };
				} else {
					items = new String[] { getResources().getString(R.string.weibo_replydeil),
							getResources().getString(R.string.weibo_copy_comment),
							getResources().getString(R.string.weibo_report_comment) };
				}
			}
		} else if (obj instanceof MicroblogInfoExt) {
			MicroblogInfoExt retweet = (MicroblogInfoExt) obj;
			// The article text is copied in preference to the plain content when present.
			if (TextUtils.isEmpty(retweet.getArticle())) {
				clipBoxContent = retweet.getContent();
			} else {
				clipBoxContent = retweet.getArticle();
			}
			if (!BottomMenuManager.isNeedForwardFunction()) {
				items = new String[] { getResources().getString(R.string.weibo_copy_tweet) };
			} else {
				items = new String[] { getResources().getString(R.string.weibo_repost_new_tweet),
						getResources().getString(R.string.weibo_copy_tweet) };
			}
		}
		// Nothing opens without menu entries or without text to copy.
		if ((items == null) || (TextUtils.isEmpty(clipBoxContent))) {
			return;
		}
		final String clipBoxContentFinal = clipBoxContent;

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setItems(items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int item) {
				// The meaning of index 0 depends on the target: delete or reply for comments, and
				// copy or repost for posts depending on the forward setting. Index 1 is always
				// copy and index 2 always report.
				switch (item) {
					case 0:
						if (obj instanceof MicroblogCommentExt) {
							MicroblogCommentExt comment = (MicroblogCommentExt) obj;
							if (comment.getUid() == GlobalSetting.getUid()) {
								deleteComment(comment.getId());
							} else {
								replyComment(comment);
							}
						} else if (obj instanceof MicroblogInfoExt) {
							if (!BottomMenuManager.isNeedForwardFunction()) {
								ClipboardManager cm = (ClipboardManager) mContext
										.getSystemService(Context.CLIPBOARD_SERVICE);
								cm.setText(clipBoxContentFinal);
							} else {
								// The repost check reads mMicroblog's publish type and cipher, not
								// obj's; posts with a non-zero publish type or cipher text show a
								// forbid toast instead.
								if (mMicroblog.getPublishType() != 0 ||
                                        !StringUtils.isEmpty(mMicroblog.getMicroBlogCipher())) {
                                    ToastUtils.display(mContext, mContext.getString(R.string.weibo_privacy_forbid_forward));
                                } else {
                                    WeiboActivityUtils.toMicroblogForwardActivity(mContext,
                                            (MicroblogInfoExt) obj, true, mForceCloseSelectCircle);
                                }
							}
						}
						break;
					case 1:
						ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
						cm.setText(clipBoxContentFinal);
						break;
					case 2:
						if (obj instanceof MicroblogCommentExt) {
							MicroblogCommentExt comment = (MicroblogCommentExt) obj;
							reportComment(comment.getId());
						}
						break;
				}
			}
		});

		mLongClickDlg = builder.create();
		mLongClickDlg.setCanceledOnTouchOutside(true);
		mLongClickDlg.show();
	}

	/**
	 * 举报评论
	 * @param cid 评论ID
	 */
	private void reportComment(final String cid) {
			new Thread() {
				@Override
				public void run() {
					long begin = OptimizeUtil.getCurTime();
					try {
						final CmtIrtPostReportComment comment = new CmtIrtPostReportComment();
						comment.setBizType("MICROBLOG");
						comment.setCommentId(cid);
						comment.setType(1);
						comment.setDesc("laji");
						MicroblogManager.INSTANCE.getMicroblogCommentService().reportComment(comment);
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								ToastUtils.display(R.string.weibo_report_success);
							}
						});

					} catch (DaoException e) {
						e.printStackTrace();
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								ToastUtils.display(R.string.weibo_report_fail);
							}
						});
					}

					OptimizeUtil.log("举报微博", begin);
				}
			}.start();
		}
	// endregion

	// region privates
	private void initData(Bundle savedInstanceState) {
		mIsNeedFetchRewardData = getIntent().getBooleanExtra("microblog_need_rewardata", false);
		mForceCloseSelectCircle = getIntent().getBooleanExtra("COMPOSE_FORCE_CLOSE_SELECT_CIRCLE", false);
		if (null == savedInstanceState) {
			mMicroblog = (MicroblogInfoExt) getIntent().getSerializableExtra("topicinfo");
			mIsAutoScrollToComment = getIntent().getBooleanExtra("isAutoScrollToComment", false);
		} else {
			mMicroblog = (MicroblogInfoExt) savedInstanceState.getSerializable("topicinfo");
			mIsAutoScrollToComment = savedInstanceState.getBoolean("isAutoScrollToComment", false);
		}

		if (mMicroblog == null) {
			String id = getIntent().getStringExtra("tweet_id");
			if (!TextUtils.isEmpty(id)) {
				mMicroblog = new MicroblogInfoExt();
				mMicroblog.setId(id);
				mMicroblog.setTruncated(true);
			}
		}

		// 是否显示其它微博按钮
		mShowTaWeiboButton = getIntent().getStringExtra("showTaWeiboButton");
		if (TextUtils.isEmpty(mShowTaWeiboButton)) {
			mShowTaWeiboButton = "false";
		}
		if (null == mMicroblog) { // 无微博内容则关闭界面退出
			finish();
		} else {
			if (!NetWorkUtils.judgeNetWorkStatus(this)) {
				ToastUtils.display(this, R.string.weibo_net_warn_no_network);
			}
			// Only a truncated post on a fresh start waits for the detail fetch before building
			// views. A restored one, even if truncated, is built directly from the saved copy.
			if (mMicroblog.isTruncated() && null == savedInstanceState) {
				WbAsyncTask.executeOnExecutor(new GetMicroblogDetailTask(this, R.string.weibo_wait), new Void[0]);
			} else {
				initComponent();
				getAllTypeList();
				initEvent();
				// A view is recorded once per fresh open, and only for posts with a positive mid.
				if (null == savedInstanceState && null != mMicroblog && mMicroblog.getMid() > 0) {
					addGlance();
				}

				handleRewardAndFriendData(mIsNeedFetchRewardData);
			}
		}
	}

	/**
	 * Preloads reposts and praise users so their tabs open filled. Comments are not fetched here,
	 * because initComponent already selected the first tab through showListData, which loads it.
	 */
	private void getAllTypeList() {
		if (BottomMenuManager.isToShowForwardItem()) {
			startGetMicroblogForwardTask(Long.MAX_VALUE);
			mIsGetRetweet = true;
		}
		if (BottomMenuManager.isWeiboPraiseBottomMenuConfig()) {
			startGetPraiseTask(Long.MAX_VALUE);
        // isFirstTime true makes refreshCounter only re-bind the footer without praise, leaving
        // the stored praise fields alone.
        mPresenter.getCurrentMicroblogCounter(mMicroblog.getId(),true);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The post is stored only when non-null, so a restore with no post reaches initData's
		// tweet_id fallback or finishes.
		if (null != mMicroblog) {
			outState.putSerializable("topicinfo", mMicroblog);
		}
		outState.putBoolean("isAutoScrollToComment", mIsAutoScrollToComment);
	}

	/**
	 * Header order matters: the post view, an optional margin, the tab bar, then the optional sort
	 * header. mInteractViewIndex is taken right after the tab bar is added, so it points at the
	 * tab bar.
	 */
	private void initComponent() {
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle(R.string.weibo_new_news_content);
		getSupportActionBar().setDisplayHomeAsUpEnabled(!mIsFirstGradePage);

		mTotalListView = (PullToRefreshListView) findViewById(R.id.lvContent);
		mFakeCommentHeader = findViewById(R.id.interactLayout); // 评论头部悬浮
		mSrlCommentSort = (SwipeRefreshLayout) findViewById(R.id.srlCommentSortRefresh);
		initPullRefresh();

		ViewConfig vc = ViewConfig.createDetailConfig();
		vc.forceCloseSelectCircle = mForceCloseSelectCircle;
		mViewProxy = MicroblogViewFactory.getMicroblogView(this, mMicroblog, vc);
		mHeaderView = mViewProxy.getView();
		refreshMicroblog();

		// 内容头部
		mTotalListView.getRefreshableView().addHeaderView(mHeaderView);

		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		// 转发评论头部

		if (BottomMenuManager.isToShowForwardItem()
				|| BottomMenuManager.isWeiboCommentBottomMenuConfig()
				|| (!BottomMenuManager.isToShowForwardItem() && !BottomMenuManager
				.isWeiboCommentBottomMenuConfig() && BottomMenuManager.isWeiboPraiseBottomMenuConfig())) {
			View marginView = inflater.inflate(R.layout.weibo_view_margin, null);
			mTotalListView.getRefreshableView().addHeaderView(marginView);
		}

		mCommentHeaderInList = inflater.inflate(R.layout.weibo_view_detail_comment_header, null);
		mByHotOrTimeSort = inflater.inflate(R.layout.weibo_detail_view_comment_list_head_sort_bt_item, null);
		initHeaderActionBar(mCommentHeaderInList);
		mTotalListView.getRefreshableView().addHeaderView(mCommentHeaderInList);

		// 计算交互View的顺序位置
		mInteractViewIndex = mTotalListView.getRefreshableView().getHeaderViewsCount() - 1;
		initHotOrTimeSortView(mByHotOrTimeSort); //hot sort

		mTotalListView.setSelected(true);
		mTotalListView.getRefreshableView().setSelected(true);
		mGetMoreFoot = inflater.inflate(R.layout.weibo_list_footer, null);
		mGetMoreFoot.setBackgroundColor(getResources().getColor(R.color.weibo_list_header_bg));
		// 列表尾部(加载更多)
		mTotalListView.getRefreshableView().addFooterView(mGetMoreFoot, null, false);

		mFooterView = new CustomDetailFooterView(mContext, (LinearLayout) findViewById(R.id.ll_detail_footer_container),
                null, mForceCloseSelectCircle);
		mFooterView.setDetailPageActionListener(this);
		mFooterView.setMicroblog(mMicroblog);
		mFooterHeight = getResources().getDimensionPixelSize(R.dimen.weibo_view_microblog_footer_height);

		// region jewelryIcon
		if (PrivilegeManager.isPrivilegeEnable() && mFooterView.getPraiseView() != null) {
			praiseAnimLayout = (PraiseAnimationLayout) findViewById(R.id.detailPraiseEffectlayout);
			mFooterView.getPraiseView().setPraiseEffectListener(this);
			WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
			int w = wm.getDefaultDisplay().getWidth();
			int width = w / mFooterView.getItemCount();
			FrameLayout.LayoutParams parm = new FrameLayout.LayoutParams(w / mFooterView.getItemCount(),
					FrameLayout.LayoutParams.MATCH_PARENT);
			if (LanguageUtils.isArabic())
			{
				parm.rightMargin = (mFooterView.getPraiseViewPosition() - 1) * width;
				parm.gravity = Gravity.RIGHT;
			}
			else
			{
				parm.leftMargin = (mFooterView.getPraiseViewPosition() - 1) * width;
				parm.gravity = Gravity.LEFT;
			}

			praiseAnimLayout.setLayoutParams(parm);
		}
		// endregion

		// region upStepView
		if (mFooterView.getUpStepView() != null) {
			praiseAnimLayout = (PraiseAnimationLayout) findViewById(R.id.detailPraiseEffectlayout);
			mFooterView.getUpStepView().setPraiseEffectListener(this);
			WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
			int w = wm.getDefaultDisplay().getWidth();
			int width = w / mFooterView.getItemCount();
			FrameLayout.LayoutParams parm = new FrameLayout.LayoutParams(w / mFooterView.getItemCount(),
					FrameLayout.LayoutParams.MATCH_PARENT);
			if (LanguageUtils.isArabic())
			{
				parm.rightMargin = (mFooterView.getUpStepViewPosition() - 1) * width;
				parm.gravity = Gravity.RIGHT;
			}
			else
			{
				parm.leftMargin = (mFooterView.getUpStepViewPosition() - 1) * width;
				parm.gravity = Gravity.LEFT;
			}

			praiseAnimLayout.setLayoutParams(parm);
			praiseAnimLayout.setLayoutParams(parm);
		}
		// endregion

		initColor();

		mAdapter = new ThreeTypeAdapter(this);
		mAdapter.setmCurMicroblogUser(mMicroblog.getUser());

		// 0: 转发, 1: 评论, 2: 赞
		if (BottomMenuManager.isWeiboCommentBottomMenuConfig()) {
			showListData(ThreeTypeAdapter.TYPE_COMMENT);
		} else if (BottomMenuManager.isWeiboForwardBottomMenuConfig()) {
			showListData(ThreeTypeAdapter.TYPE_FORWARD);
		} else if (BottomMenuManager.isWeiboPraiseBottomMenuConfig()) {
			showListData(ThreeTypeAdapter.TYPE_PRAISE);
		} else {
			mTotalListView.getRefreshableView().setAdapter(mAdapter);
			mAdapter.stopProgress();
		}

		// Auto scroll selects the last header row added so far, then clears the flag so onScroll
		// does not also treat it as pending.
		if (mIsAutoScrollToComment) {
			mTotalListView.getRefreshableView().setSelection(
					mTotalListView.getRefreshableView().getHeaderViewsCount() - 1);
			mIsAutoScrollToComment = false;
		}
	}

	/**
	 * The sort header is attached only when comment sorting is enabled; its height is stored both
	 * as the full value and as the temporary value that calculateFillViewHeight subtracts.
	 */
	private void initHotOrTimeSortView(View mByHotOrTimeSort) {
		mLlCommentHeadByHotOrByTimeSort = (LinearLayout) mByHotOrTimeSort.
				findViewById(R.id.llCommentHeadByHotOrByTimeSort);
		mIbCommentSort = (ImageButton) mByHotOrTimeSort.findViewById(R.id.ibCommentSort);
		mTvByHotOrTimeSort = (TextView) mByHotOrTimeSort.findViewById(R.id.tvByHotOrTimeSort);
		mIbCommentSort.setOnClickListener(this);
		mTvByHotOrTimeSort.setOnClickListener(this);

		setCommentSortClickable(true);

		if (CommentMenuManager.isWeiboCommentSortEnable()) {
			mPresenter.setmCommentSortHeight(getResources().
					getDimensionPixelOffset(R.dimen.weibo_detail_view_comment_list_head_sort_bt_item_height));
			mPresenter.setmCommentSortHeightTmp(mPresenter.getmCommentSortHeight());
			mTotalListView.getRefreshableView().addHeaderView(mByHotOrTimeSort);
			setCommentSortShow();
		}
	}

	private void setCommentSortClickable(boolean isClickable) {
		mIbCommentSort.setClickable(isClickable);
		mTvByHotOrTimeSort.setClickable(isClickable);
	}

	private void initColor() {
		mSelectTextColor = getResources().getColor(R.color.weibo_activity_detail_selected_text_color);
		mNormalTextColor = getResources().getColor(R.color.weibo_activity_detail_normal_text_color);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// When the right button is hidden by property, or the extra is anything but "false", only
		// "true" adds the item that opens the author's posts. Otherwise a "more" item opens
		// MoreActionWindow.
		if (WeiboComponent.PROPERTY_DETAIL_RIGHT_BUTTON_HIDE
				|| !mShowTaWeiboButton.equals("false")) {

			if (mShowTaWeiboButton.equals("true")) {
				MenuItem ta = menu.add(0, Menu.FIRST, 100, null);
				ta.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
				ta.setTitle(getResources().getString(R.string.weibo_ta_weibo));
				ta.setEnabled(true);
			}
		} else {
			MenuItem more = menu.add(0, Menu.FIRST, 100, null);
			setMenuIconFromSkin(more, R.drawable.general_top_icon_more);
			more.setTitle(R.string.weibo_more_action);
			more.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		}

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		if (item.getItemId() == Menu.FIRST) {
			if (mShowTaWeiboButton.equals("false")) {
				// The more-actions window is created once and reused, and given the current post
				// on every show.
				if (mActionWindow == null) {
					mActionWindow = new MoreActionWindow(this, mMicroblog, this);
				}
				mActionWindow.show(mMicroblog, findViewById(R.id.llRootContainer));
			} else if (mShowTaWeiboButton.equals("true")) {
				Intent intent = new Intent(this, MicroblogHomePageActivity.class);
				intent.putExtra("uid", mMicroblog.getUid());
				startActivity(intent);
			}
			return result;
		} else {
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	@Override
	public boolean onSupportNavigateUp() {
		finish();
		return true;
	}

	private void initEvent() {
		mTotalListView.setOnScrollListener(this); // 滚动事件
		mHeaderView.setOnLongClickListener(new OnHeaderLongClickListener());

		// 文本长按事件
		mHeaderView.setOnTouchListener(new OnHeaderTouchListener()); // touch 事件

		mTotalListView.setOnLastItemVisibleListener(new OnListLastItemVisibleListener()); // 滑动事件
		mTotalListView.setOnRefreshListener(new OnListRefreshListener()); // 刷新事件
		mTotalListView.setOnItemClickListener(this); // 评论响应事件
	}

	@Override
	public void preparedForAnimation(int times, float x, float y) {
		praiseAnimLayout.prepareLayout(x, y);
		praiseAnimLayout.showPraiseEffect(times);
	}

    @Override
    public void refreshCounter(CmtIrtObjectCounter counter, boolean isFirstTime) {
        if (isFirstTime) {
            mFooterView.setMicroblogWithoutPraise(mMicroblog);
        } else {
			CmtIrtObjectCounter mCounter = mMicroblog.getObjectCount();
			mCounter.setPraise(counter.getPraise());
			mCounter.setPraised(counter.isPraised());
			mCounter.setPraisedAlready(counter.getPraisedAlready());
			mCounter.setPraisedRemain(counter.getPraisedRemain());
            mTvPraiseValue.setText(String.valueOf(mMicroblog.getObjectCount().getPraise()));
            mFooterView.setMicroblog(mMicroblog);

            if (PrivilegeManager.isPrivilegeEnable()) {
                BroadcastHelper.sendRefreshMicroblogPrivilegePraiseBroadcast(mContext,
                        mMicroblog.getId(), mMicroblog);
            } else {
                BroadcastHelper.sendRefreshMicroblogLikeBroadcast(mContext, mMicroblog.getId(),
                        mMicroblog.getObjectCount().isPraised(), mMicroblog.getObjectCount().getPraise(), false);
            }
        }
    }

	@Override
	public void handleCollectClickEvent() {
		// Posts with a non-zero publish type cannot be collected, and only a toast is shown.
		if (mMicroblog.getPublishType() != 0) {
			ToastUtils.display(this, this.getString(R.string.weibo_privacy_forbid_collect));
			return;
		}
		if (null == mCollectInteraction) {
			mCollectInteraction = new CollectInterction() {
				@Override
				public void doUIJob() {
					mFooterView.setMicroblog(mMicroblog);
					BroadcastHelper.sendRefreshMicroblogFavBroadcast(mContext, mMicroblog.getId(), mMicroblog
							.getFavoriteInfo().isFavorite(), mMicroblog.getFavoriteInfo().getCount());
				}
			};
		}

		mCollectInteraction.doBussiness(this, mMicroblog);
	}

	@Override
	public void handleTransmitClickEvent() {
		// Reposting is refused for posts with a non-zero publish type or with cipher text, the
		// same rule as in the long-press menu.
		if (mMicroblog.getPublishType() != 0 ||
                !StringUtils.isEmpty(mMicroblog.getMicroBlogCipher())) {
            ToastUtils.display(this, this.getString(R.string.weibo_privacy_forbid_forward));
            return;
        }
		WeiboActivityUtils.toMicroblogForwardActivity(mContext, mMicroblog, true, mForceCloseSelectCircle);
	}

	@Override
	public void handleCommentClickEvent() {
		WeiboActivityUtils.toMicroblogCommentActivityForResult(this, mMicroblog, null, null, REQUEST_WRITE_COMMENT);
	}

	@Override
	public void handlePariseCountChanged(int oldPraiseCnt, int irtNum) {
		CmtIrtObjectCounter counter = mMicroblog.getObjectCount();
		handlePraiseListAndHeader(); // handle adapter-header about praise
		mTvPraiseValue.setText(String.valueOf(counter.getPraise()));

		calculateFillViewHeight();
		mViewProxy.notifyChangePraiseCount(oldPraiseCnt, counter.getPraise());
	}

	@Override
	public void handleShareClickEvent() {
		if (mMicroblog.getPublishType() != 0) {
			ToastUtils.display(this, this.getString(R.string.weibo_privacy_forbid_share));
			return;
		}
		if (null == mShareInteraction) {
			mShareInteraction = new ShareInteraction() {
				@Override
				public void doUIJob() {
					startShareEvent(mContext);
					// The share count in the footer and the broadcast update only when sharing is
					// a configured footer item and the user is not a guest.
					if (BottomMenuManager.isWeiboShareBottomMenuConfig()
							&& !GlobalSetting.isGuestMode()) {
						mFooterView.setMicroblog(mMicroblog);
						BroadcastHelper.sendRreshMicroblogShareBroadcast(mContext, mMicroblog.getId(),
								mMicroblog.getObjectCount().getShared(), false);
					}
				}
			};
		}
		mShareInteraction.doBussiness(this, mMicroblog);
	}

	@Override
	public void handleCallPraiseClickEvent() {
		if (mCallPraiseInteraction == null) {
			mCallPraiseInteraction = new CallPraiseInteraction() {

				@Override
				public void doUIJob() {
					startCallPraiseEvent(mContext);
				}

			};
		}
		mCallPraiseInteraction.doBussiness(this, mMicroblog);
	}

	/**
	 * Keeps the praise list in step with the current user's praise state. Unpraised removes the
	 * user's row by uid; praised adds a locally built row with the current time, nickname and uid.
	 */
	private void handlePraiseListAndHeader() { // 赞处理（在赞列表置顶）
		MicroblogInterActionExt praiseInfo = null;

		CmtIrtObjectCounter counter = mMicroblog.getObjectCount();

		if (!counter.isPraised()) { // 取消赞状态刷新
			mAdapter.modifyPraiseUser(false, GlobalSetting.getUid(), null);
		} else { // 添加赞状态刷新
			praiseInfo = new MicroblogInterActionExt();
			MicroblogUser user = new MicroblogUser();
			user.setNickname(GlobalSetting.getNickname());
			user.setUid(GlobalSetting.getUid());

			praiseInfo.setLTimestamp(System.currentTimeMillis());
			praiseInfo.setObjectId(mMicroblog.getId());
			praiseInfo.setUser(user);
			praiseInfo.setUid(user.getUid());

			mAdapter.modifyPraiseUser(true, user.getUid(), praiseInfo);
		}
		mTvPraiseValue.setText(String.valueOf(counter.getPraise()));
	}

	private void handleTreadHeader() { // 踩数处理
		mTreadNumTv.setText(String.valueOf(mMicroblog.getObjectCount().getTread()));
	}

	@Override
	public void onClick(View v) {
		// The three tab ids switch the list, and both sort controls open the sort popup anchored
		// at the sort header's right edge, gravity START for Arabic and END otherwise.
		int viewId = v.getId();
		if (viewId == R.id.rlForward) {
			showListData(ThreeTypeAdapter.TYPE_FORWARD);
		} else if (viewId == R.id.rlComment) {
			showListData(ThreeTypeAdapter.TYPE_COMMENT);
		} else if (viewId == R.id.rlPraise) {
			showListData(ThreeTypeAdapter.TYPE_PRAISE);
		} else if (viewId == R.id.ibCommentSort || viewId == R.id.tvByHotOrTimeSort) {
			// 评论排序弹窗
			int gravity;
			if (LanguageUtils.isArabic()) {
				gravity = Gravity.START;
			} else {
				gravity = Gravity.END;
			}
			float posX = mLlCommentHeadByHotOrByTimeSort.getRight();
			showCommentPopWindow(this, new PopWindowCallback() {
				@Override
				public void byHotSort() {
					mPresenter.setmCommentSortByType(WeiboConstant.COMMENT_SORT_BY_HOT);
					mIbCommentSort.setImageResource(R.drawable.social_commentlike_icon_sort_anti);
					mTvByHotOrTimeSort.setText(getResources().getString(R.string.weibo_detail_comment_sort_by_hot));
					sortLoadCommentData();
				}

				@Override
				public void byTimeSort() {
					// Choosing time sort again flips the sequence each time, with the icon to
					// match: desc becomes asc and asc becomes desc. Any other stored value is left
					// unchanged.
					if ("desc".equals(mPresenter.getmSequence())) {
						mPresenter.setmSequence("asc");
						mIbCommentSort.setImageResource(R.drawable.social_commentlike_icon_sort);
					} else if ("asc".equals(mPresenter.getmSequence())) {
						mIbCommentSort.setImageResource(R.drawable.social_commentlike_icon_sort_anti);
						mPresenter.setmSequence("desc");
					}
					mTvByHotOrTimeSort.setText(getResources().getString(R.string.weibo_detail_comment_sort_by_time));
					mPresenter.setmCommentSortByType(WeiboConstant.COMMENT_SORT_BY_TIME);
					sortLoadCommentData();
				}
			}, posX, gravity);
		}
	}
	// endregion

	// region interfaces

	public void showListData(int type) {
		showNextData(type);
		switch (type) {
			case ThreeTypeAdapter.TYPE_FORWARD:
				if (!mIsGetRetweet) {
					startGetMicroblogForwardTask(Long.MAX_VALUE);
					mIsGetRetweet = true;

					EventAspect.statisticsEvent(mContext, "social_weibo_detail_view_forward_list", null);
				}
				break;
			case ThreeTypeAdapter.TYPE_COMMENT:
				if (!mIsGetReply) {
					// First comment page id by sort: descending time uses Long.MAX_VALUE,
					// ascending time uses 0, and hot sort uses Long.MAX_VALUE after resetting the
					// presenter's offset to 0. getCommentData uses the same rule.
					if ((mPresenter.getmCommentSortByType() == WeiboConstant.COMMENT_SORT_BY_TIME) && "desc".equals(mPresenter.getmSequence())) {
						startGetCmtIrtCommentTask(Long.MAX_VALUE, mPresenter.getmSequence(), mPresenter.getmCommentSortByType());
					} else if ((mPresenter.getmCommentSortByType() == WeiboConstant.COMMENT_SORT_BY_TIME) && "asc".equals(mPresenter.getmSequence())) {
						startGetCmtIrtCommentTask(0, mPresenter.getmSequence(), mPresenter.getmCommentSortByType());
					} else {
						mPresenter.setmCurOffset(0);
						startGetCmtIrtCommentTask(Long.MAX_VALUE, mPresenter.getmSequence(), mPresenter.getmCommentSortByType());
					}
					mIsGetReply = true;

					EventAspect.statisticsEvent(mContext, "social_weibo_detail_view_comment_list", null);
				}
				break;
			case ThreeTypeAdapter.TYPE_PRAISE:
				if (!mIsGetPraise) {
					startGetPraiseTask(Long.MAX_VALUE);
					mPresenter.getCurrentMicroblogCounter(mMicroblog.getId(), false);
					mIsGetPraise = true;

					EventAspect.statisticsEvent(mContext, "social_weibo_detail_view_praise_list", null);
				}
				break;
		}
	}

	private void startGetMicroblogForwardTask(long maxId) {
		WbAsyncTask.executeOnExecutor(new GetMicroblogForwardTask(maxId), new Void[0]);
	}

	private void startGetCmtIrtCommentTask(long maxId, String sequence, int sortType) {
		WbAsyncTask.executeOnExecutor(new GetCmtIrtCommentTask(maxId, sequence, sortType), new Void[0]);
	}

	private void startGetPraiseTask(long maxId) {
		WbAsyncTask.executeOnExecutor(new GetPraiseTask(maxId), new Void[0]);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Taps on an empty list do nothing. Positions are resolved through the list's own adapter,
		// so rows added with a null data object, such as the header rows, give null items that the
		// checks below skip.
		if (mAdapter.isAdapterContentEmpty()) {
			return;
		}
		if (mAdapter.isPraiseShow()) {
			MicroblogInterActionExt praiseUser = (MicroblogInterActionExt) parent.getAdapter().getItem(position);
			if (null != praiseUser) {
				WeiboActivityUtils.toMicroblogHomePageActivity(mContext, praiseUser.getUid());
			}
		} else if (mAdapter.isCommentShow()) {
			MicroblogCommentExt comment = (MicroblogCommentExt) parent.getAdapter().getItem(position);
			// Tapping a sent comment, or a repost with content, opens the same menu as a long
			// press; tapping a praise user opens that user's home page.
			if (comment != null && comment.getCmtId() > 0 && !TextUtils.isEmpty(comment.getContent())) {
				onLongClickMsg(comment);
			}
		} else if (mAdapter.isForwardShow()) {
			MicroblogInfoExt retweet = (MicroblogInfoExt) parent.getAdapter().getItem(position);
			if (retweet != null && retweet.getMid() > 0 && !TextUtils.isEmpty(retweet.getContent())) {
				onLongClickMsg(retweet);
			}
		}
	}

	/**
	 * Together with mFloatHeaderInitFlag, records which tab bar is bound, so onScroll rebinds only
	 * when the first visible row crosses mInteractViewIndex.
	 */
	private boolean mStickHeaderInitFlag = false; // 标记
	private boolean mFloatHeaderInitFlag = false;
	// endregion

	private void deleteComment(final String cid) {
		// Only a non-empty id while offline stops the delete. The count drops at once, for example
		// 5 becomes 4. The server delete runs on a background thread, and the row leaves the list
		// without waiting for the server.
		if (!TextUtils.isEmpty(cid)) {
			if (!NetWorkUtils.judgeNetWorkStatus(this)) {
				Toast.makeText(this, R.string.weibo_net_warn_no_network, Toast.LENGTH_SHORT).show();
				return;
			}
		}
		mMicroblog.getObjectCount().setComment(mMicroblog.getObjectCount().getComment() - 1);
		if (!TextUtils.isEmpty(cid)) {
			new Thread() { // 网络操作交由后台处理
				@Override
				public void run() {
					long beginTime = OptimizeUtil.getCurTime();
					try {
						MicroblogManager.INSTANCE.getMicroblogCommentService().deleteComment(cid);
					} catch (DaoException e) {
						e.printStackTrace();
						final String errMsg = ErrMsgHelper.getDaoExceptionErrMsg(mContext, e);
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								ToastUtils.display(mContext, errMsg);
							}
						});
					}
					OptimizeUtil.log("删除评论", beginTime);
				}
			}.start();
			// Other screens get the lowered count immediately; a failed delete only shows a toast
			// and does not restore the count.
			BroadcastHelper.sendRefreshMicroblogCommentBroadcast(mContext, mMicroblog.getId(), mMicroblog.getObjectCount().getComment());
		}
		mTvCommentValue.setText(String.valueOf(mMicroblog.getObjectCount().getComment()));
		mFooterView.setMicroblog(mMicroblog);
		mAdapter.deleteItem(cid, 1);
		mAdapter.notifyDataSetChanged();
		refreshHeaderSelectState();
	}

	/**
	 * 回复评论
	 *
	 * @param comment 被回复的评论
	 */
	public void replyComment(MicroblogCommentExt comment) {
		// The composer is prefilled with the reply prefix and an @ tag for the comment author, and
		// opened for REQUEST_WRITE_COMMENT with the comment id as the reply target.
		StringBuilder sbContent = new StringBuilder();

		sbContent.append(getResources().getString(R.string.weibo_reply_comment_head_no_at)).append(
				WbAtView.getMTagString(comment.getUser().getNickname(), comment.getUser().getUid())).append(" ");

		WeiboActivityUtils.toMicroblogCommentActivityForResult(this, mMicroblog, comment.getId(),
				sbContent.toString(), MicroblogDetailActivity.REQUEST_WRITE_COMMENT);
	}

	private void showNextData(int dataType) {
		// Selecting the tab already shown does nothing. The adapter is attached to the list on
		// first use and only notified afterwards.
		if (mAdapter.getCurrentType() == dataType)
			return;
		mAdapter.setCurrentType(dataType);
		refreshHeaderSelectState();
		if (null == mTotalListView.getRefreshableView().getAdapter()) {
			mTotalListView.getRefreshableView().setAdapter(mAdapter);
		} else {
			mAdapter.notifyDataSetChanged();
		}
		calculateFillViewHeight();
	}

	/**
	 * mListFillHeight is measured once on the first calculateFillViewHeight call and reused, so
	 * later changes to the sort header height do not change it.
	 */
	private int mListFillHeight = 0;
	private int mGetMoreHeight = 0;

	/**
	 * Sizes a blank footer so list rows plus spacer cover at least mListFillHeight. If rows
	 * already reach it, the spacer takes a fixed bottom height. For example, fill 1200, three 200
	 * px rows with no divider and a 100 px loading footer give 700, so the spacer is 500.
	 */
	private void calculateFillViewHeight() {
		// 计算需要填充的高度
		if (mListFillHeight == 0) {
			DisplayMetrics metrics = getResources().getDisplayMetrics();
			// Available height is the screen minus the status bar, the app bar, the bottom footer,
			// the pinned tab bar and the sort header height at that moment.
			int maxHeight = metrics.heightPixels - WeiboUtil.getStateBarHeight(this.getResources());
			int sepc = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
			View actionBar = findViewById(R.id.appbar);
			actionBar.measure(sepc, sepc);
			View interactLayout = findViewById(R.id.interactLayout);
			interactLayout.measure(sepc, sepc);
			mGetMoreFoot.measure(sepc, sepc);
			mGetMoreHeight = mGetMoreFoot.getMeasuredHeight();
			mListFillHeight = maxHeight - actionBar.getMeasuredHeight() - mFooterHeight
					- interactLayout.getMeasuredHeight() - mPresenter.getmCommentSortHeightTmp();
		}

		int getCountHeight = 0;
		int divideHeight = mTotalListView.getRefreshableView().getDividerHeight();
		int hSpec = View.MeasureSpec.makeMeasureSpec(mTotalListView.getRefreshableView().getWidth(),
				View.MeasureSpec.AT_MOST);
		int getItemCount = mAdapter.getCount();
		for (int i = 0; i < getItemCount; i++) {
			View listItem = mAdapter.getView(i, null, mTotalListView.getRefreshableView());
			// A height spec of 0 is UNSPECIFIED, so each row reports its natural height within the
			// list width.
			listItem.measure(hSpec, 0);
			getCountHeight += (listItem.getMeasuredHeight() + divideHeight);
			// Measuring stops once the fill height is reached, so long lists are not fully
			// inflated.
			if (getCountHeight >= mListFillHeight) {
				break;
			}
		}
		getCountHeight += mGetMoreHeight;

		int h = 0;
		if (getCountHeight >= mListFillHeight) {
			h = (int) getResources().getDimension(R.dimen.weibo_comment_bottom_height);
		} else {
			h = mListFillHeight - getCountHeight;
		}

		// The spacer is added once as a footer, then only its height is changed on later calls.
		if (null == mFillFootView) {
			mFillFootView = new View(this);
			mFillFootView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, h));
			mTotalListView.getRefreshableView().addFooterView(mFillFootView);
		}
		mFillFootView.getLayoutParams().height = h;
	}

	/**
	 * Reward and friend data are skipped when not requested and always for guests.
	 */
	private void handleRewardAndFriendData(boolean isHandleRewardAndFriendData) {
		if (!isHandleRewardAndFriendData) {
			return;
		}
		if (GlobalSetting.isGuestMode()) {
			return;
		}
		handleReward();
		handleFriendData();
	}

	private void handleReward() {
		// The reward list is fetched when rewards are supported or hidden-visible content is
		// enabled; on success the header is re-bound, and errors are ignored.
		if (!RewardManager.INSTANCE.isRewardSupported() && !WeiboComponent.PROPERTY_WEIBO_HIDE_VISIBLE_ENABLE) {
			return;
		}
		RewardManager.getRewardPersonAsync(mMicroblog, new SingleSubscriber<List<MicroblogInfoExt>>() {
			@Override
			public void onSuccess(List<MicroblogInfoExt> value) {
				refreshMicroblog();
			}

			@Override
			public void onError(Throwable error) {
			}
		});
	}

	private void handleFriendData() {
		// Friend data is loaded only when the manager has no cache; its callback refreshes the
		// header.
		if (!FriendshipUserManager.Instance.hasCache()) {
			FriendshipUserManager.Instance.loadData(new FriendshipUserManagerGetDataListener(this));
		}
	}

	private void refreshMicroblog() {
		// Re-binds the header to the current post, then rebuilds its secret content, so unlock
		// state follows the data.
		mViewProxy.setMicroblog(mMicroblog);
        refreshSecretData();
	}


	@Override
	protected void onDestroy() {
		// The presenter is detached and all four local receivers are unregistered; the login
		// listener is removed only if guest mode created it.
		super.onDestroy();
		mPresenter.detach();
		LocalBroadcastManager.getInstance(this).unregisterReceiver(mRefreshComment);
		LocalBroadcastManager.getInstance(this).unregisterReceiver(mRefreshForward);
		LocalBroadcastManager.getInstance(this).unregisterReceiver(mUpdateMicReceiver);
		LocalBroadcastManager.getInstance(this).unregisterReceiver(mUnlockReceiver);

		if (mLoginListener != null) {
			SocialLoginListenerUtils.getInstance().unregister("weibo_login_filter", mLoginListener);
		}
	}

	@Override
	public void onGetInfoResult(ListAsyncGetInfoTask task) {
		if (this.isFinishing()) {
			return;
		}

		boolean needNotify = false;
		HashMap<Long, MicroblogUser> result = task.userMap;
		switch (task.asyncRequestInfo.requestToken.requestFrom) {
			case FORWARD_ASYNC_USER: {
				List<MicroblogInfoExt> forwardList = mAdapter.mRetweetList;
				if (null == forwardList || forwardList.size() == 0) {
					break;
				}
				for (MicroblogInfoExt temp : forwardList) {
					long uid = temp.getUid();
					if (result.containsKey(uid)) {
						temp.setUser(result.get(uid));
						ConvertTweetListUtils.convertTopic(temp, false, TextSizeUtil.getMicroblogTextSize(this));
					}
				}
				if (mAdapter.isForwardShow()) { // 自己当前列表没有变化时
					needNotify = true;
				}
			}
				break;
			case COMMENT_ASYNC_USER: {
				List<MicroblogCommentExt> commentExtList = mAdapter.mReplyList;
				if (null == commentExtList || commentExtList.size() == 0) {
					break;
				}
				for (MicroblogCommentExt temp : commentExtList) {
					long uid = temp.getUid();
					if (result.containsKey(uid)) {
						temp.setUser(result.get(uid));
						ConvertTweetListUtils.convertReply(temp, false, TextSizeUtil.getCommentTextSize(this));
					}
				}
				if (mAdapter.isCommentShow()) { // 自己当前列表没有变化时
					needNotify = true;
				}
			}
				break;
			case PRAISE_ASYNC_USER: {
				List<MicroblogInterActionExt> userList = mAdapter.mUserList;
				if (null == userList || userList.size() == 0) {
					break;
				}
				for (MicroblogInterActionExt temp : userList) {
					long uid = temp.getUid();
					if (result.containsKey(uid)) {
						temp.setUser(result.get(uid));
					}
				}
				if (mAdapter.isPraiseShow()) { // 自己当前列表没有变化时
					needNotify = true;
				}
			}
				break;
			case GET_COUNT: {
				// Counter and favorite results are written into mMicroblog. The footer may not
				// exist yet when these arrive from the detail fetch, hence the null check.
				ObjectExtProxy.setMicroblogInfoCounter(task.counterList, mMicroblog);
				refreshHeaderCount();
				if (null != mFooterView) {
					mFooterView.setMicroblog(mMicroblog);
				}
				break;
			}
			case GET_FAV_COUNT:{
				ObjectExtProxy.setMicroblogInfoFavCounter(task.favoriteMap, mMicroblog);
				refreshHeaderCount();
				if (null != mFooterView) {
					mFooterView.setMicroblog(mMicroblog);
				}
				break;
			}
			case COMMENT_ASYNC_COUNT:{
				// Per-comment counters are merged into the current reply list, and the adapter is
				// always notified whatever tab is showing.
				ObjectExtProxy.setCommentInfoCounter(task.counterList, mAdapter.mReplyList);
				 mAdapter.notifyDataSetChanged();
				break;
			}
		}
		if (needNotify) {
			mAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Created in a field initializer, so it exists before onCreate; results come back to this
	 * activity as the IGetInfoResult.
	 */
	private AsyncGetHandler mAsyncGetUserHandler = new AsyncGetHandler(this);

	// region listview header actionbar
	public void refreshHeaderCount() { // 更新计数
		if (null != mTvPraiseValue) {
			mTvPraiseValue.setText(String.valueOf(mMicroblog.getObjectCount().getPraise()));
		}

		if (null != mTvForwardValue) {
			mTvForwardValue.setText(String.valueOf(mMicroblog.getRetweetNum()));
		}

		if (null != mTvCommentValue) {
			mTvCommentValue.setText(String.valueOf(mMicroblog.getObjectCount().getComment()));
		}

		if (null != mTreadNumTv && mMicroblog.getObjectCount() != null) {
			mTreadNumTv.setText(Integer.toString(mMicroblog.getObjectCount().getTread()));
		}
	}

	/**
	 * Rebinds all tab fields to the given bar and hides tabs that are not configured. The tread
	 * count shows only with up-step enabled, which also forces the praise tab visible.
	 */
	private void initHeaderActionBar(View view) { // 初始化LISTVIEW 头部
		mRlForward = (RelativeLayout) view.findViewById(R.id.rlForward);
		mTvForward = (TextView) view.findViewById(R.id.tvForward);
		mTvForwardValue = (TextView) view.findViewById(R.id.tvForwardValue);
		mForwardLine = view.findViewById(R.id.forwardLine);
		mRlComment = (RelativeLayout) view.findViewById(R.id.rlComment);
		mTvComment = (TextView) view.findViewById(R.id.tvComment);
		mTvCommentValue = (TextView) view.findViewById(R.id.tvCommentValue);
		mCommentLine = view.findViewById(R.id.commentLine);
		mRlPraise = (RelativeLayout) view.findViewById(R.id.rlPraise);
		mTvPraise = (TextView) view.findViewById(R.id.tvPraise);
		mTvPraiseValue = (TextView) view.findViewById(R.id.tvPraiseValue);
		mPraiseLine = view.findViewById(R.id.praiseLine);
		mTreadView = view.findViewById(R.id.rlTread);
		mTreadNumTv = (TextView)view.findViewById(R.id.tvTreadValue);
		mRlForward.setOnClickListener(this);
		mRlComment.setOnClickListener(this);
		mRlPraise.setOnClickListener(this);

		if (!BottomMenuManager.isToShowForwardItem()) {
			mRlForward.setVisibility(View.GONE);
		}

		if (!BottomMenuManager.isWeiboCommentBottomMenuConfig()) {
			mRlComment.setVisibility(View.GONE);
		}

		if (!BottomMenuManager.isWeiboPraiseBottomMenuConfig() &&
				!BottomMenuManager.isWeiboUpStepBottomMenuConfig()) {
			mRlPraise.setVisibility(View.GONE);
			mTreadView.setVisibility(View.GONE);
		} else if (BottomMenuManager.isWeiboUpStepBottomMenuConfig()) {
			mRlPraise.setVisibility(View.VISIBLE);
			mTreadView.setVisibility(View.VISIBLE);
		} else if (BottomMenuManager.isWeiboPraiseBottomMenuConfig()) {
			mRlPraise.setVisibility(View.VISIBLE);
			mTreadView.setVisibility(View.GONE);
		}
		refreshHeaderCount();
	}
	// endregion

	// region addglance
	private void addGlance() {
		// Records a view of the post on a background thread; failures are only printed and nothing
		// is shown.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					long orgId = GlobalSetting.getVirtualOrgId();
					long virtualOrgId = GlobalSetting.getVirtualVOrgId();
					MicroblogManager.INSTANCE.getMicroBlogService().addTopicGlance(mMicroblog.getId(),
							orgId, virtualOrgId);
				} catch (DaoException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
	// endregion

	@Override
	protected void onStop() {
		// Stops any audio playback once the page is hidden.
		super.onStop();
		RecordPlayerManager.getInstance().stopMusic();
	}

	private void initPullRefresh() {
		// The spinner appears a quarter of the screen down, and the view is disabled so only code
		// can start it.
		mSrlCommentSort.setColorSchemeResources(R.color.color14);
		int screenHeight = GetScreenParamUtil.getScreenHeight(getApplicationContext());
		mSrlCommentSort.setProgressViewOffset(true, 0, screenHeight / 4);
		mSrlCommentSort.setEnabled(false);
	}

	private void sortLoadCommentData() {
		if (null != mMicroblog) {
			// 排序条目上滑
			mTotalListView.getRefreshableView().setSelection(mTotalListView.getRefreshableView().getHeaderViewsCount() - 2);
			mSrlCommentSort.setRefreshing(true);
			getCommentData();
			// The sort controls stay disabled until GetCmtIrtCommentTask enables them again, so no
			// second sort starts mid-load.
			setCommentSortClickable(false);
		}
	}

	/**
	 * Reloads the first comment page for the presenter's current sort, and clears the praise and
	 * repost flags so those tabs refetch when shown.
	 */
	public void getCommentData() { // 获取评论数据
		if ((mPresenter.getmCommentSortByType() == WeiboConstant.COMMENT_SORT_BY_TIME) && "desc".equals(mPresenter.getmSequence())) {
			startGetCmtIrtCommentTask(Long.MAX_VALUE, mPresenter.getmSequence(), mPresenter.getmCommentSortByType());
		} else if ((mPresenter.getmCommentSortByType() == WeiboConstant.COMMENT_SORT_BY_TIME) && "asc".equals(mPresenter.getmSequence())) {
			startGetCmtIrtCommentTask(0, mPresenter.getmSequence(), mPresenter.getmCommentSortByType());
		} else {
			mPresenter.setmCurOffset(0);
			startGetCmtIrtCommentTask(Long.MAX_VALUE, mPresenter.getmSequence(), mPresenter.getmCommentSortByType());
		}
		mIsGetPraise = false;
		mIsGetRetweet = false;
	}

	/**
	 * The sort header is always removed first and re-added only on the comment tab with a
	 * non-empty reply list, so it never shows twice. The temporary height is reset to 0 to mirror
	 * that.
	 */
	private void refreshHeaderSelectState() { // 根据选择状态刷新头部状态

		if (CommentMenuManager.isWeiboCommentSortEnable()) {
			mTotalListView.getRefreshableView().removeHeaderView(mByHotOrTimeSort);
			mPresenter.setmCommentSortHeightTmp(0);
		}

		switch (mAdapter.getCurrentType()) {
			case ThreeTypeAdapter.TYPE_FORWARD:
				mTvForward.setTextColor(mSelectTextColor);
				mTvComment.setTextColor(mNormalTextColor);
				mTvPraise.setTextColor(mNormalTextColor);
				mForwardLine.setVisibility(View.VISIBLE);
				mCommentLine.setVisibility(View.GONE);
				mPraiseLine.setVisibility(View.GONE);
				break;
			case ThreeTypeAdapter.TYPE_COMMENT:
				mTvComment.setTextColor(mSelectTextColor);
				mTvForward.setTextColor(mNormalTextColor);
				mTvPraise.setTextColor(mNormalTextColor);
				mCommentLine.setVisibility(View.VISIBLE);
				mForwardLine.setVisibility(View.GONE);
				mPraiseLine.setVisibility(View.GONE);
				if (CommentMenuManager.isWeiboCommentSortEnable() && mAdapter.mReplyList != null && mAdapter.mReplyList.size() > 0) {
					mTotalListView.getRefreshableView().addHeaderView(mByHotOrTimeSort);
					setCommentSortShow();
					mPresenter.setmCommentSortHeightTmp(mPresenter.getmCommentSortHeight());
				}
				break;
			case ThreeTypeAdapter.TYPE_PRAISE:
				mTvPraise.setTextColor(mSelectTextColor);
				mTvComment.setTextColor(mNormalTextColor);
				mTvForward.setTextColor(mNormalTextColor);
				mPraiseLine.setVisibility(View.VISIBLE);
				mCommentLine.setVisibility(View.GONE);
				mForwardLine.setVisibility(View.GONE);
				break;
			default:
		}
	}

	/**
	 * Time sort sets both the label and the direction icon; hot sort sets only the label, keeping
	 * the current icon.
	 */
	private void setCommentSortShow() {
		if (mPresenter.getmCommentSortByType() == WeiboConstant.COMMENT_SORT_BY_TIME) {
			mTvByHotOrTimeSort.setText(getResources().getString(R.string.weibo_detail_comment_sort_by_time));
			if (mPresenter.getmSequence().equals("desc")) {
				mIbCommentSort.setImageResource(R.drawable.social_commentlike_icon_sort_anti);
			} else {
				mIbCommentSort.setImageResource(R.drawable.social_commentlike_icon_sort);
			}
		} else if (mPresenter.getmCommentSortByType() == WeiboConstant.COMMENT_SORT_BY_HOT) {
			mTvByHotOrTimeSort.setText(getResources().getString(R.string.weibo_detail_comment_sort_by_hot));
		}
	}

	private void showCommentPopWindow(Context context,
									 PopWindowCallback callback,
									 float offsetLeft,
									 int gravity) {
		// The popup gets the presenter's current sort type and sequence so it can show the active
		// choice, and is anchored to the in-list tab bar at the given x offset.
		CommentPopUpWindow window = new CommentPopUpWindow(StyleUtils.contextThemeWrapperToActivity(context),
				R.layout.weibo_view_comment_sort,
				mPresenter.getmCommentSortByType(), mPresenter.getmSequence(), callback);
		window.show(mCommentHeaderInList, gravity, (int) offsetLeft);
	}

}
