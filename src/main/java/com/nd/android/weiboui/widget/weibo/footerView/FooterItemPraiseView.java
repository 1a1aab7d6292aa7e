/*
 * Renders the praise (like) button of a microblog footer and keeps the microblog's shared
 * CmtIrtObjectCounter, the icon, the count text and a remaining-praise badge in step. A tap
 * toggles an ordinary praise through doPraise. When privilege mode is on, a tap instead adds one
 * extra praise through doPrivilegePraise, and a long press opens a PraisePopupView whose callbacks
 * add many praises at once or cancel them all. Every path changes the counter in place first and
 * then reports through handlePraiseCountChanged, which broadcasts the change and notifies one
 * callback.
 */
package com.nd.android.weiboui.widget.weibo.footerView;

import android.content.Context;
import android.os.AsyncTask;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.android.cmtirt.bean.counter.CmtIrtObjectCounter;
import com.nd.android.weiboui.R;
import com.nd.android.weiboui.bean.MicroblogInfoExt;
import com.nd.android.weiboui.business.PrivilegeManager;
import com.nd.android.weiboui.business.analyze.EventStatistics;
import com.nd.android.weiboui.task.LikeAsyncTask;
import com.nd.android.weiboui.task.WbAsyncTask;
import com.nd.android.weiboui.utils.common.ToastUtil;
import com.nd.android.weiboui.utils.weibo.BroadcastHelper;
import com.nd.android.weiboui.utils.weibo.WeiboActivityUtils;
import com.nd.android.weiboui.utils.weibo.WeiboUtil;
import com.nd.android.weiboui.widget.weibo.PraisePopupView;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Single;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

import utils.EventAspect;
import utils.LanguageUtils;

/**
 * 底部点赞按钮
 */
public final class FooterItemPraiseView extends FooterItemView implements View.OnLongClickListener, PraisePopupView.PraisePopupListener{

    /**
     * Last like/unlike request sent by doPraise; it is replaced only once it has stopped running.
     */
    protected LikeAsyncTask mLikeTask;
    /**
     * True while the bulk-praise animation from the popup runs; taps and long presses are ignored
     * until it completes.
     */
    protected boolean privilegeEffectStart = false;
    private PrivilegeManager.PraiseEffectListener mPraiseEffectListener;
    private IPraiseCountChangeCallback mPraiseCountCallback;
    /**
     * Time of the previous privilege tap; 0 means no batch of taps is open, and
     * finishPrivilegePraise resets it to 0.
     */
    private long mLastClickTime = 0;
    /**
     * Praise count before the first tap of the current privilege batch, used to compute how many
     * praises the batch added.
     */
    private int mOldCount = 0;
    /**
     * Cleared when a delayed batch check is scheduled and set when a batch is finished, so a
     * pending check cannot finish the same batch twice.
     */
    private boolean isLastPrivilegeClickHandled;

    /**
     * Badge in the bottom corner that shows how many privilege praises remain.
     */
    public RelativeLayout mIvPrivilege;
    public TextView mTvPrivilege;
    /**
     * Quiet gap after the last privilege tap before the batch is sent.
     */
    private static final long MIN_DELAY_MS = 500;

    public FooterItemPraiseView(Context context) {
        super(context);
    }

    @Override
    protected void setContentView(View contentView) {
        mContainerView = contentView;
        // Taps on a local microblog are dropped, so no praise is applied to it.
        mContainerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //不是本地微博
                if (! WeiboUtil.isLocalMicroblog(mMicroblogInfo)) {
                    onFooterItemClick();
                }
            }
        });
        mContainerView.setOnLongClickListener(this);
    }

    @Override
    protected void initViews() {
        // Builds a weighted frame that holds a centred row of icon and count, with the badge
        // overlaid on top of it.
        FrameLayout fl = new FrameLayout(mContext);
        fl.setBackgroundResource(R.drawable.weibo_bottom_btn_pressed_bg);
        // A width of 0 with weight 1 lets the item take its share of the footer row by weight.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.weight = 1;
        fl.setLayoutParams(lp);

        LinearLayout ll = new LinearLayout(mContext);
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ll.setGravity(Gravity.CENTER);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        int resSize = mContext.getResources().getDimensionPixelOffset(R.dimen.weibo_footer_praise_item_padding);
        ll.setPadding(resSize, 0, resSize, 0);
        ll.setLayoutParams(flp);

        ImageView ivFooterIcon = new ImageView(mContext);
        ivFooterIcon.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ivFooterIcon.setImageResource(R.drawable.social_weibo_icon_praise_normal);
        setIconTv(ivFooterIcon);
        ll.addView(ivFooterIcon);

        TextView tvFooterCount = new TextView(mContext);
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT);
        resSize = mContext.getResources().getDimensionPixelSize(R.dimen.weibo_footer_praise_item_count_margin);
        lp1.leftMargin = resSize;
        // For Arabic the start margin is also set, so the gap lies between icon and count in
        // right-to-left layout.
        if (LanguageUtils.isArabic()) {
            lp1.setMarginStart(resSize);
        }

        setNumTv(tvFooterCount);
        setStyle(tvFooterCount);
        ll.addView(tvFooterCount, lp1);

        mIvPrivilege = new RelativeLayout(mContext);
        FrameLayout.LayoutParams flp1 = new FrameLayout.LayoutParams(
                mContext.getResources().getDimensionPixelOffset(R.dimen.weibo_footer_praise_item_privilege_width),
                mContext.getResources().getDimensionPixelOffset(R.dimen.weibo_footer_praise_item_privilege_height));
        // The badge sits at bottom-start for Arabic and at bottom-end otherwise.
        if(LanguageUtils.isArabic()){
            flp1.gravity = Gravity.START | Gravity.BOTTOM;
        }else {
            flp1.gravity = Gravity.END | Gravity.BOTTOM;
        }
        mIvPrivilege.setBackgroundResource(R.drawable.social_weibo_icon_praise_num);
        // The badge starts hidden; updateStatus decides whether to show it once a microblog is
        // bound.
        mIvPrivilege.setVisibility(View.INVISIBLE);
        mIvPrivilege.setLayoutParams(flp1);

        mTvPrivilege = new TextView(mContext);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mTvPrivilege.setPadding(mContext.getResources().getDimensionPixelOffset(R.dimen.weibo_footer_praise_item_privilege_padding),0,0,0);
        mTvPrivilege.setTextColor(mContext.getResources().getColor(R.color.color1));
        mTvPrivilege.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContext.getResources().getDimensionPixelSize(R.dimen.fontsize8));
        mTvPrivilege.setVisibility(View.INVISIBLE);
        mIvPrivilege.addView(mTvPrivilege,rlp);

        fl.addView(ll);
        fl.addView(mIvPrivilege);
        setContentView(fl);
        mIconIv.setImageResource(getIconResId());
    }

    @Override
    public void setMicroblog(MicroblogInfoExt microblog) {
        super.setMicroblog(microblog);

        // A microblog without a counter is shown as not praised.
        boolean isPraised = false;
        if (null != mMicroblogInfo.getObjectCount()) {
            isPraised = mMicroblogInfo.getObjectCount().isPraised();
        }
        updateStatus(isPraised);
    }

    @Override
    public void updateStatus(boolean positive) {
        super.updateStatus(positive);

        mIconIv.setImageResource(positive
                ? R.drawable.social_weibo_icon_praise_chose
                : R.drawable.social_weibo_icon_praise_normal);

        // Local microblogs always hide the badge. With privilege on, the badge shows the remaining
        // count when it is above 0 and is hidden at 0. Otherwise, with privilege off, no counter or a
        // negative remainder, the badge keeps its current visibility.
        if(WeiboUtil.isLocalMicroblog(mMicroblogInfo)) {
            mIvPrivilege.setVisibility(View.INVISIBLE);
            mTvPrivilege.setVisibility(View.INVISIBLE);
        } else if (PrivilegeManager.isPrivilegeEnable() && mMicroblogInfo.getObjectCount() != null && mMicroblogInfo.getObjectCount().getPraisedRemain() > 0) {
            mIvPrivilege.setVisibility(View.VISIBLE);
            mTvPrivilege.setText(String.valueOf(mMicroblogInfo.getObjectCount().getPraisedRemain()));
            mTvPrivilege.setVisibility(View.VISIBLE);
        } else if (PrivilegeManager.isPrivilegeEnable() && mMicroblogInfo.getObjectCount() != null && mMicroblogInfo.getObjectCount().getPraisedRemain() == 0) {
            mIvPrivilege.setVisibility(View.INVISIBLE);
            mTvPrivilege.setText(String.valueOf(0));
            mTvPrivilege.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    String getHintText() {
        return  mContext.getString(R.string.weibo_like);
    }

    @Override
    int getIconResId() {
        return R.drawable.social_weibo_icon_praise_normal;
    }

    @Override
    long getNum() {
        // Without a counter the count is 0.
        return mMicroblogInfo.getObjectCount() != null ? mMicroblogInfo.getObjectCount().getPraise() : 0;
    }

    @Override
    void onFooterItemClick() {
        // guest 无权限点赞
        if (!WeiboActivityUtils.toastToLogin(mContext) && !privilegeEffectStart) {
            if (PrivilegeManager.isPrivilegeEnable()) {
                doPrivilegePraise();
            } else {
                handlePraiseCountChanged(doPraise(), PrivilegeManager.NORMAL_PRAISE, null);
            }
        }
    }

    /**
     * For a normal praise the broadcast carries the liked state and count, and for a privilege
     * praise it carries the whole microblog. Afterwards only one listener is told: the
     * praise-count callback if set, otherwise mCallback with the new praise count.
     */
    protected void handlePraiseCountChanged(int oldCount, int irtNum, MicroblogInfoExt info) {
        // 广播用于局部刷新
        if(irtNum ==  PrivilegeManager.NORMAL_PRAISE) {
            BroadcastHelper.sendRefreshMicroblogLikeBroadcast(mContext, mMicroblogInfo.getId(), mMicroblogInfo.getObjectCount().isPraised(),
                    mMicroblogInfo.getObjectCount().getPraise(), false);
        } else {
            BroadcastHelper.sendRefreshMicroblogPrivilegePraiseBroadcast(mContext, mMicroblogInfo.getId(), info);
        }

        //回调通知赞数变化
        if (null != mPraiseCountCallback) {
            mPraiseCountCallback.onPraiseCountChange(oldCount, irtNum);
        } else if (null != mCallback) {
            //回调到Footer接口
            mCallback.notifyChangePraiseCount(oldCount, mMicroblogInfo.getObjectCount().getPraise());
        }
    }

    /**
     * Each tap applies one praise locally at once, while the server call is batched. Example, taps
     * at 0, 300 and 700 ms: each gap is under 500, so checks are scheduled for 1000, 1300 and
     * 1700. At 1000 only 300 ms have passed since the last tap, so nothing happens. At 1300 the
     * batch finishes with 3 praises, and at 1700 the flag is already set.
     */
    protected void doPrivilegePraise() {

        //超过点赞上限
        if(mMicroblogInfo.getObjectCount().getPraisedRemain() <= 0) {
           // Once no praises remain, only the limit toast is shown and the counter is left
           // unchanged.
           ToastUtil.show(mContext.getResources().getString(R.string.weibo_privilege_praise_max_tips, PrivilegeManager.MAX_PRAISE));
        } else {
            long lastClickTime = mLastClickTime;
            long now = System.currentTimeMillis();
            mLastClickTime = now;
            final CmtIrtObjectCounter counter = mMicroblogInfo.getObjectCount();
            //第一次点击
            if(lastClickTime == 0) {
                // The first tap of a batch records the baseline count.
                mOldCount = counter.getPraise();
            }
            counter.setPraised(true);
            counter.setPraise(counter.getPraise() + 1);
            counter.setPraisedAlready(counter.getPraisedAlready() + 1);
            counter.setPraisedRemain(counter.getPraisedRemain() - 1);

            updateNum(counter.getPraise());
            updateStatus(true);
            startAnimation();

            //图标效果
            if(mPraiseEffectListener != null) {
                // The effect starts from the icon's position inside its parent.
                float startX = mIconIv.getLeft();
                float startY = mIconIv.getTop();
                mPraiseEffectListener.preparedForAnimation(1, startX, startY);
            }

            //两次点击时间 在大于500毫秒 并且 上次点击的时间大于0 表示赞响应成功，直接调用接口赞成功
            if ((now - lastClickTime) >= MIN_DELAY_MS && lastClickTime != 0) {
                finishPrivilegePraise(mOldCount, counter.getPraise() - mOldCount, counter.getPraisedAlready(), counter.getPraisedRemain());
            } else {
                //第一次点击或500毫秒内连续点击
                //isLastPrivilegeClickHandled false 未处理最后一次点击，调用延时接口
                isLastPrivilegeClickHandled = false;
                 // The check runs 1000 ms later on the main thread and sends the batch only if it
                 // is still unsent and the last tap was more than 500 ms ago.
                 Single.just(null).delay(MIN_DELAY_MS*2, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Object>() {
                            @Override
                            public void call(Object o) {
                                //距最后一次点击已超过500毫秒
                                if(isLastPrivilegeClickHandled == false && System.currentTimeMillis() - mLastClickTime > MIN_DELAY_MS) {
                                    finishPrivilegePraise(mOldCount, counter.getPraise() - mOldCount, counter.getPraisedAlready(), counter.getPraisedRemain());
                                }
                            }}) ;
            }
            //打点
            Map paramMap = new MapScriptable<>();
            paramMap.put("type", "privilege");
            EventAspect.statisticsEvent(mContext, "social_weibo_action_praise", paramMap);
        }
    }

    /**
     * Sends the batch's praises to PrivilegeManager and closes the batch, so the next tap starts a
     * new baseline.
     */
    private void finishPrivilegePraise(int oldCount, int irtNum, int already, int remain) {
        PrivilegeManager.doPrivilegePraise(mMicroblogInfo, irtNum);
        isLastPrivilegeClickHandled = true;
        mLastClickTime = 0;
        handlePraiseCountChanged(oldCount, PrivilegeManager.PRIVILEGE_PRAISE, mMicroblogInfo);
    }

    /***
     *
     * @return 旧的赞数
     */
    protected int doPraise() {
        int oldPraiseCnt;
        boolean oldPraiseState;
        CmtIrtObjectCounter counter = mMicroblogInfo.getObjectCount();
        oldPraiseCnt = counter.getPraise();
        oldPraiseState = counter.isPraised();
        final int actionType = oldPraiseState ? 1 : 0; // 0点赞 1取消
        counter.setPraised(!oldPraiseState);
        if (oldPraiseState) {
            EventStatistics.onEventValue(mContext, "microblog_cancel_praise_microblog");
            counter.setPraise(oldPraiseCnt - counter.getPraisedAlready());
            int praiseRemain = counter.getPraisedRemain() + counter.getPraisedAlready();
            if(praiseRemain > PrivilegeManager.MAX_PRAISE && PrivilegeManager.isPrivilegeEnable()) {
                praiseRemain = PrivilegeManager.MAX_PRAISE;
            }
            counter.setPraisedRemain(praiseRemain);
            counter.setPraisedAlready(0);
            updateStatus(false);
            startAnimation();
            int likeNum = counter.getPraise();
            updateNum(likeNum);
            //打点
            Map paramMap = new MapScriptable<>();
            paramMap.put("type", "normal");
            EventAspect.statisticsEvent(mContext, "social_weibo_action_cancel_praise", paramMap);
        } else {
            EventStatistics.onEventValue(mContext, "microblog_praise_microblog");
            counter.setPraised(true);
            counter.setPraise(counter.getPraise() + 1);
            counter.setPraisedAlready(counter.getPraisedAlready() + 1);
            counter.setPraisedRemain(counter.getPraisedRemain() - 1);
            updateNum(counter.getPraise());
            updateStatus(true);
            startAnimation();
            //打点
            Map paramMap = new MapScriptable<>();
            paramMap.put("type", "normal");
            EventAspect.statisticsEvent(mContext, "social_weibo_action_praise", paramMap);
        }

        // A new request starts only when no earlier like task is still running.
        if (mLikeTask == null || mLikeTask.getStatus() != AsyncTask.Status.RUNNING) {
            mLikeTask = new LikeAsyncTask(mMicroblogInfo, actionType,mContext);
            WbAsyncTask.executeOnExecutor(mLikeTask, new Void[0]);
        }

        return oldPraiseCnt;
    }

    /**
     * Plays the praise animation on the icon; every path that changes the praise state calls it.
     */
    private void startAnimation() {
        mIconIv.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.weibo_item_praise_anim));
    }

    @Override
    public boolean onLongClick(View v) {
       if (PrivilegeManager.isPrivilegeEnable()) {
           if(null ==  mMicroblogInfo || WeiboUtil.isLocalMicroblog(mMicroblogInfo)) {
               return false;
           } else {
               //防止连续长按弹框
               if(!privilegeEffectStart) {
                   PraisePopupView popup = new PraisePopupView(mContext);
                   popup.setListener(this);
                   popup.showWindow(getFooterItemView(), mMicroblogInfo.getObjectCount());
                   return true;
               }
           }
       }
       return false;
    }

    public void setPraiseCountChangeCallback(IPraiseCountChangeCallback callback) {
        mPraiseCountCallback = callback;
    }

    /**
     * irtNum receives the praise type (NORMAL_PRAISE or PRIVILEGE_PRAISE) passed to
     * handlePraiseCountChanged.
     */
    interface IPraiseCountChangeCallback {
        void onPraiseCountChange(int oldCount, int irtNum);
    }

    @Override
    public void onPraiseEffectInvoke(final int repeatTimes) {
        if(mPraiseEffectListener != null) {
            this.privilegeEffectStart = true;
            PrivilegeManager.doPrivilegePraise(mMicroblogInfo, repeatTimes);
            float startX = mIconIv.getLeft();
            float startY = mIconIv.getTop();
            mPraiseEffectListener.preparedForAnimation(repeatTimes, startX, startY);
            mIconIv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.social_weibo_icon_praise_chose));
            final CmtIrtObjectCounter counter = mMicroblogInfo.getObjectCount();
            final int oldCount = counter.getPraise();
            final int remain = counter.getPraisedRemain();
            final int praise = counter.getPraise();
            // Values captured above keep the pre-praise numbers for the step-by-step display and
            // for the callback.
            counter.setPraised(true);
            counter.setPraise(counter.getPraise() + repeatTimes);
            counter.setPraisedAlready(counter.getPraisedAlready() + repeatTimes);
            counter.setPraisedRemain(counter.getPraisedRemain() - repeatTimes);

            //延时Observable
            final Observable<Integer> taskObservable = Observable.range(1, repeatTimes);
            // Zipping the numbers 1..repeatTimes with a 10 ms interval releases one number every
            // 10 ms.
            final Observable<Long> timeIntervalObservable = Observable.interval(10, TimeUnit.MILLISECONDS).take(repeatTimes);
            //数字与延时相合并
            Observable<Integer> delayedObservable = Observable.zip(taskObservable, timeIntervalObservable, new Func2<Integer, Long, Integer>() {
                @Override
                public Integer call(Integer integer, Long aLong) {
                    return integer;
                }
            });

            delayedObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Integer>() {
                @Override
                public void onCompleted() {
                    // The completion step lifts the click block and reports the change only after
                    // the last step has been shown.
                    FooterItemPraiseView.this.privilegeEffectStart = false;
                    handlePraiseCountChanged(oldCount, PrivilegeManager.PRIVILEGE_PRAISE, mMicroblogInfo);
                }

                @Override
                public void onError(Throwable e) {
                    //donothing
                }

                @Override
                public void onNext(Integer integer) {
                    mNumTv.setText(String.valueOf(praise + integer));
                    if(remain - integer > 0) {
                        mTvPrivilege.setText(String.valueOf(remain - integer));
                    } else {
                        mIvPrivilege.setVisibility(View.GONE);
                        mTvPrivilege.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @Override
    public void onPraiseCancelAll() {
        CmtIrtObjectCounter counter = mMicroblogInfo.getObjectCount();
        PrivilegeManager.cancelAllPrivilegePraise(mMicroblogInfo);
        int oldCount = counter.getPraise();

        counter.setPraised(false);
        counter.setPraise(counter.getPraise() - counter.getPraisedAlready());
        int praiseRemain = counter.getPraisedRemain() + counter.getPraisedAlready();
        if(praiseRemain > PrivilegeManager.MAX_PRAISE && PrivilegeManager.isPrivilegeEnable()) {
            praiseRemain = PrivilegeManager.MAX_PRAISE;
        }
        counter.setPraisedRemain(praiseRemain);
        counter.setPraisedAlready(0);

        int likeNum = counter.getPraise();
        // At 0 praises the count text falls back to the like label.
        if(likeNum > 0) {
            mNumTv.setText(String.valueOf(likeNum));
        } else {
            mNumTv.setText(R.string.weibo_like);
        }
        mIconIv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.social_weibo_icon_praise_normal));
        mTvPrivilege.setText(String.valueOf(counter.getPraisedRemain()));
        mTvPrivilege.setVisibility(View.VISIBLE);
        mIvPrivilege.setVisibility(View.VISIBLE);
        handlePraiseCountChanged(oldCount, PrivilegeManager.PRIVILEGE_PRAISE, mMicroblogInfo);
    }

    public void setPraiseEffectListener(PrivilegeManager.PraiseEffectListener mPraiseEffectListener) {
        this.mPraiseEffectListener = mPraiseEffectListener;
    }
}
