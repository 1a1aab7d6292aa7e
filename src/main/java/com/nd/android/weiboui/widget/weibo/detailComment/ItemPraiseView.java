/*
 * A comment footer's praise button that shows the comment's praise count and praised state,
 * toggles both locally on click, and sends the action in a LikeCommentAsyncTask. The constructor
 * inflates the layout, then setContentView stores it and wires the listeners before initViews
 * looks up the icon and count views, so that order is needed. setComment reads the praised flag
 * from the comment's object counter. Each count change goes to an IPraiseCountChangeCallback, or
 * to the inherited mCallback when none is set. Long clicks are consumed without action, and
 * onPraiseCancelAll removes every praise the viewer added in one step.
 */
package com.nd.android.weiboui.widget.weibo.detailComment;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.android.cmtirt.bean.counter.CmtIrtObjectCounter;
import com.nd.android.weiboui.R;
import com.nd.android.weiboui.bean.MicroblogCommentExt;
import com.nd.android.weiboui.business.PrivilegeManager;
import com.nd.android.weiboui.business.analyze.EventStatistics;
import com.nd.android.weiboui.task.LikeCommentAsyncTask;
import com.nd.android.weiboui.task.WbAsyncTask;
import com.nd.android.weiboui.utils.weibo.WeiboActivityUtils;
import com.nd.android.weiboui.widget.weibo.PraisePopupView;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

import java.util.Map;

import utils.EventAspect;

/**
 * 点赞底部Item
 */
public final class ItemPraiseView extends ItemView implements  View.OnLongClickListener, PraisePopupView.PraisePopupListener {

    private Context mContext;
    protected LikeCommentAsyncTask mLikeTask; // 微博点赞异步后台线程
    /**
     * When set, this receives count changes in place of mCallback.
     */
    private IPraiseCountChangeCallback mPraiseCountCallback;

    public ItemPraiseView(Context context) {
        super(context);
        mContext = context;

        View contentView = View.inflate(mContext, R.layout.weibo_layout_comment_item_praise_view, null);
        setContentView(contentView);
        initViews();
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Stores the container and routes its clicks to onFooterItemClick without calling the base
     * implementation.
     */
    @Override
    protected void setContentView(View contentView) {
        mContainerView = contentView;
        mContainerView.setOnClickListener(new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onClick(View v) {
                onFooterItemClick();
            }
        });

        mContainerView.setOnLongClickListener(this);
    }

    /**
     * 初始化Views
     */
    private void initViews() {
        setIconTv((ImageView) mContainerView.findViewById(R.id.iv_footer_icon));
        setNumTv((TextView) mContainerView.findViewById(R.id.tv_footer_count));

        // Starts with the unpraised icon, and setComment later swaps it to match the comment's
        // state.
        mIconIv.setImageResource(getIconResId());
    }
    
    @Override
    public void setComment(MicroblogCommentExt comment){
        super.setComment(comment);
        // A comment without an object counter is shown as not praised.
        boolean isPraised = false;
        if(mCommentInfo.getObjectCount() != null){
        	isPraised = mCommentInfo.getObjectCount().isPraised();
        }
        updateStatus(isPraised);
    }

    @Override
    String getHintText() {
        return mContext.getString(R.string.weibo_like);
    }

    @Override
    int getIconResId() {
        return R.drawable.social_weibo_icon_praise_normal;
    }

    @Override
    long getNum() {
        // Returns 0 when the comment has no object counter.
        return mCommentInfo.getObjectCount() != null ? mCommentInfo.getObjectCount().getPraise() : 0;
    }

    @Override
    public void updateStatus(boolean isPositive) {
        super.updateStatus(isPositive);
        // The base update runs first, then the icon is swapped to the chosen or normal drawable.
        mIconIv.setImageResource(isPositive ? R.drawable.social_weibo_icon_praise_chose : R.drawable.social_weibo_icon_praise_normal);
    }

    @Override
    void onFooterItemClick() {
        // Does nothing when toastToLogin returns true or the counter is missing, since doPraise
        // reads the counter without a null check.
        if (!WeiboActivityUtils.toastToLogin(mContext) && mCommentInfo.getObjectCount() != null) {
            int oldPraiseCnt = doPraise();
            int irtNum = PrivilegeManager.NORMAL_PRAISE;
            MicroblogCommentExt pivilegeInfo = null;
            handlePraiseCountChanged(oldPraiseCnt, irtNum, pivilegeInfo);
        }
    }

    /**
     * The dedicated callback takes precedence. Otherwise mCallback gets the old count and the
     * count doPraise already updated, for example 5 and 6 after a praise.
     */
    protected void handlePraiseCountChanged(int oldPraiseCnt, int irtNum, MicroblogCommentExt pivilegeInfo) {
        if (mPraiseCountCallback != null) {
            mPraiseCountCallback.onPraiseCountChange(oldPraiseCnt, irtNum);
        } else {
            if (mCallback != null) {
                mCallback.notifyChangePraiseCount(oldPraiseCnt, mCommentInfo.getObjectCount().getPraise());
            }
        }
    }

    protected int doPraise() {

        CmtIrtObjectCounter objectCount = mCommentInfo.getObjectCount();
        // The old count and flag are captured before any mutation. The old flag picks both the
        // branch and the action type sent to the task.
        int oldPraiseCnt = objectCount.getPraise();
        boolean oldPraised = objectCount.isPraised();

        // 1: cancel praise, 0: praise
        int actionType = oldPraised ? 1 : 0;
        
        int likeNum;
        objectCount.setPraised(!oldPraised);
        if (oldPraised) {
        	EventStatistics.onEventValue(mContext, "microblog_cancel_praise_microblog");

        	// Cancelling removes every praise this viewer added, not just one. For example, praise
        	// 10 with praisedAlready 3 becomes 7, and praisedAlready resets to 0.
        	objectCount.setPraise(oldPraiseCnt-objectCount.getPraisedAlready());
        	objectCount.setPraisedAlready(0);
            updateStatus(false);//取消赞
            startAnimation();
            likeNum = objectCount.getPraise();
            updateNum(likeNum);
            
            //统计
            String from = "normal";
            Map<String, Object> map = new MapScriptable<>();
            map.put("type", from);
            EventAspect.statisticsEvent(mContext, "social_weibo_action_cancel_praise", map);
            
        } else {
            EventStatistics.onEventValue(mContext, "microblog_praise_microblog");
            objectCount.setPraised(true);
            // A praise adds one: praise 10 becomes 11, praisedAlready goes up by one and
            // praisedRemain goes down by one.
            objectCount.setPraise(objectCount.getPraise() + 1);
            objectCount.setPraisedAlready(objectCount.getPraisedAlready() + 1);
            objectCount.setPraisedRemain(objectCount.getPraisedRemain() - 1);
            updateNum(objectCount.getPraise());
            updateStatus(true);// 点赞
            startAnimation();
            
            //统计
            String from = "normal";
            Map<String, Object> map = new MapScriptable<>();
            map.put("type", from);
            EventAspect.statisticsEvent(mContext, "social_weibo_action_praise", map);
        }
        // 启动微博点赞后台线程
        if (mLikeTask == null || mLikeTask.getStatus() != AsyncTask.Status.RUNNING) {
            mLikeTask = new LikeCommentAsyncTask(mCommentInfo, actionType, mContext);
            WbAsyncTask.executeOnExecutor(mLikeTask);
        }
        // The pre-click count is returned so callers can report the change.
        return oldPraiseCnt;
    }

    /**
     * 启动点赞动画效果
     */
    private void startAnimation() {
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.weibo_item_praise_anim);
        mIconIv.startAnimation(anim);
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true consumes the long press, so the click handler does not also fire.
        return true;
    }

    @Override
    public void onPraiseEffectInvoke(int repeatTimes) {
    }

    @Override
    public void onPraiseCancelAll() {
        CmtIrtObjectCounter objectCount = mCommentInfo.getObjectCount();
        int oldPraiseCnt = objectCount.getPraise();
        
        objectCount.setPraised(false);
        objectCount.setPraise(objectCount.getPraise() - objectCount.getPraisedAlready());
        objectCount.setPraisedAlready(0);
        int likeNum = objectCount.getPraise();

        updateNum(likeNum);
        
        mIconIv.setImageDrawable(mContext.getResources().getDrawable(
                R.drawable.social_weibo_icon_praise_normal));
        int irtNum = PrivilegeManager.PRIVILEGE_PRAISE;
        MicroblogCommentExt pivilegeInfo = mCommentInfo;
        handlePraiseCountChanged(oldPraiseCnt, irtNum, pivilegeInfo);
    }

    /**
     * Receives the count from before the change and the PrivilegeManager constant for the kind of
     * praise.
     */
    interface IPraiseCountChangeCallback {
        void onPraiseCountChange(int oldPraiseCount, int praiseCountIrt);
    }

    @Override
    public void updateNum(long num) {
        mNumTv.setVisibility(View.VISIBLE);
        // Zero or negative counts show the hint text instead of a number, while the count view is
        // always made visible.
        if (num > 0) {
            mNumTv.setText(Long.toString(num));
        } else {
            mNumTv.setText(getHintText());
        }
    }

}
