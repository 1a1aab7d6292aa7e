/*
 * Footer item that places an up (praise) button and a tread button side by side. The tread half is
 * this class's own container; the up half is a FooterItemPraiseView that gets the same microblog
 * and bridge. Tapping tread flips the tread flag and count on the microblog's counter at once. It
 * then starts a background request unless one is still running, and broadcasts the new state.
 */
package com.nd.android.weiboui.widget.weibo.footerView;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;

import com.nd.android.cmtirt.bean.counter.CmtIrtObjectCounter;
import com.nd.android.weiboui.R;
import com.nd.android.weiboui.bean.MicroblogInfoExt;
import com.nd.android.weiboui.business.PrivilegeManager;
import com.nd.android.weiboui.task.TreadAsyncTask;
import com.nd.android.weiboui.task.WbAsyncTask;
import com.nd.android.weiboui.utils.weibo.BroadcastHelper;
import com.nd.android.weiboui.utils.weibo.WeiboActivityUtils;

/**
 * 底部的顶踩（配置 top_tread）：顶即赞（同赞按钮，可多次赞），踩可踩或取消。
 */
public final class FooterItemUpStepView extends FooterItemView {

    private FooterItemPraiseView mUpView;
    private LinearLayout mUpStepView;
    private TreadAsyncTask mTreadTask;

    public FooterItemUpStepView(Context context) {
        super(context);
    }

    @Override
    protected void initViews() {
        // Runs inside the superclass constructor, before super.initViews builds the tread half;
        // mUpView has no field initializer, so this assignment is not overwritten when this
        // constructor resumes.
        mUpView = new FooterItemPraiseView(mContext);
        super.initViews();
        mUpStepView = new LinearLayout(mContext);
        mUpStepView.setOrientation(LinearLayout.HORIZONTAL);
        // Width 0 with weight 1 on both children splits the row into equal halves, up on the left
        // and tread on the right.
        mUpStepView.addView(mUpView.getFooterItemView(), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        mUpStepView.addView(mContainerView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
    }

    @Override
    public View getFooterItemView() {
        // The host places the wrapper, not the tread container, in the footer.
        return mUpStepView;
    }

    @Override
    public void setMicroblog(MicroblogInfoExt microblog) {
        super.setMicroblog(microblog);
        mUpView.setMicroblog(microblog);
        // A missing counter counts as not treaded.
        updateStatus(microblog.getObjectCount() != null && microblog.getObjectCount().isTread());
    }

    @Override
    public void setCallback(CustomFooterView.Bridge callback) {
        super.setCallback(callback);
        mUpView.setCallback(callback);
    }

    public void setPraiseEffectListener(PrivilegeManager.PraiseEffectListener listener) {
        mUpView.setPraiseEffectListener(listener);
    }

    @Override
    public void updateStatus(boolean positive) {
        super.updateStatus(positive);
        // Besides the selected flag set by the superclass, the icon switches between the chosen
        // and normal tread drawables.
        mIconIv.setImageResource(positive ? R.drawable.social_weibo_icon_tread_chose : R.drawable.social_weibo_icon_tread_normal);
    }

    @Override
    String getHintText() {
        return mContext.getString(R.string.weibo_tread);
    }

    @Override
    int getIconResId() {
        return R.drawable.social_weibo_icon_tread_normal;
    }

    @Override
    long getNum() {
        // No counter reads as 0, which updateNum shows as the tread label.
        return mMicroblogInfo.getObjectCount() == null ? 0 : mMicroblogInfo.getObjectCount().getTread();
    }

    /**
     * 踩或取消：界面即刻改变，后台发出（正在发出时只改界面，发完后按最新的状态补发）。
     */
    @Override
    void onFooterItemClick() {
        // When toastToLogin returns true, the tap ends with nothing changed.
        if (WeiboActivityUtils.toastToLogin(mContext)) {
            return;
        }
        CmtIrtObjectCounter counter = mMicroblogInfo.getObjectCount();
        // Without a counter there is no state to flip, so the tap is ignored.
        if (counter == null) {
            return;
        }
        // Example: a count of 4, not treaded → tread becomes true, the count 5, and ACTION_TREAD
        // is sent. The next tap gives false, 4 and ACTION_UNTREAD.
        boolean tread = !counter.isTread();
        counter.setTreaded(tread);
        counter.setTread(counter.getTread() + (tread ? 1 : -1));
        updateNum(counter.getTread());
        updateStatus(tread);
        // While an earlier task is RUNNING, no new request is started here, although the local
        // flag and count have still changed.
        if (mTreadTask == null || mTreadTask.getStatus() != AsyncTask.Status.RUNNING) {
            mTreadTask = new TreadAsyncTask(mMicroblogInfo, tread ? TreadAsyncTask.ACTION_TREAD : TreadAsyncTask.ACTION_UNTREAD,
                    mContext);
            WbAsyncTask.executeOnExecutor(mTreadTask);
        }
        // The broadcast goes out on every tap with the local state and count, whether or not a
        // request was started.
        BroadcastHelper.sendRefreshMicroblogTreadBroadcast(mContext, mMicroblogInfo.getId(), tread, counter.getTread());
    }
}
