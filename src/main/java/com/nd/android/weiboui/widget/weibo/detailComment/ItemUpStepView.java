/*
 * Up/down footer item for a comment row. It puts an ItemPraiseView for up-votes next to a tread
 * button handled here. A tread tap updates the comment's counter and icon straight away, may
 * trigger a praise effect, and sends the change in a background task. Binding a comment binds both
 * halves and sets the tread icon from the counter.
 */
package com.nd.android.weiboui.widget.weibo.detailComment;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.android.cmtirt.bean.counter.CmtIrtObjectCounter;
import com.nd.android.weiboui.R;
import com.nd.android.weiboui.bean.MicroblogCommentExt;
import com.nd.android.weiboui.business.PrivilegeManager;
import com.nd.android.weiboui.task.TreadCommentAsyncTask;
import com.nd.android.weiboui.task.WbAsyncTask;
import com.nd.android.weiboui.utils.weibo.WeiboActivityUtils;

/**
 * 评论行中的顶踩（评论操作配置 upstep）：顶即赞评论，踩可踩或取消，踩时播放效果。
 */
public final class ItemUpStepView extends ItemView {

    private final ItemPraiseView mUpView;
    private PrivilegeManager.PraiseEffectListener mEffectListener;
    private TreadCommentAsyncTask mTreadTask;

    public ItemUpStepView(Context context) {
        super(context);
        mUpView = new ItemPraiseView(context);
        // Ids are cleared on both footer views, and the wrapping container takes
        // R.id.llPraiseContainer instead.
        mUpView.getFooterItemView().setId(View.NO_ID);
        View tread = View.inflate(context, R.layout.weibo_layout_comment_item_praise_view, null);
        tread.setId(View.NO_ID);
        // The inflated tread layout supplies the icon and count views used by the base ItemView
        // methods.
        setIconTv((ImageView) tread.findViewById(R.id.iv_footer_icon));
        setNumTv((TextView) tread.findViewById(R.id.tv_footer_count));
        mIconIv.setImageResource(getIconResId());
        tread.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFooterItemClick();
            }
        });
        LinearLayout container = new LinearLayout(context);
        container.setId(R.id.llPraiseContainer);
        // Up comes first, then tread.
        container.addView(mUpView.getFooterItemView());
        container.addView(tread);
        setContentView(container);
    }

    public void setPraiseEffectListener(PrivilegeManager.PraiseEffectListener listener) {
        mEffectListener = listener;
    }

    @Override
    public void setComment(MicroblogCommentExt comment) {
        super.setComment(comment);
        mUpView.setComment(comment);
        // A missing counter counts as not treaded.
        updateStatus(comment.getObjectCount() != null && comment.getObjectCount().isTread());
    }

    @Override
    public void updateStatus(boolean isPositive) {
        mIconIv.setImageResource(isPositive ? R.drawable.social_weibo_icon_tread_chose : R.drawable.social_weibo_icon_tread_normal);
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
        // A comment without a counter reports 0 treads.
        return mCommentInfo.getObjectCount() == null ? 0 : mCommentInfo.getObjectCount().getTread();
    }

    @Override
    void onFooterItemClick() {
        // Stops here when toastToLogin returns true. Nothing is changed in that case.
        if (WeiboActivityUtils.toastToLogin(mContext)) {
            return;
        }
        if (mCommentInfo.getObjectCount() == null) {
            // Creates the counter on first use so it can be toggled.
            mCommentInfo.setObjectCount(new CmtIrtObjectCounter());
        }
        CmtIrtObjectCounter counter = mCommentInfo.getObjectCount();
        boolean tread = !counter.isTread();
        counter.setTreaded(tread);
        // The local count changes before the request. Example: 4 treads, not treaded, becomes
        // treaded with 5, and a second tap brings it back to 4.
        counter.setTread(counter.getTread() + (tread ? 1 : -1));
        updateNum(counter.getTread());
        updateStatus(tread);
        // The effect plays only when adding a tread, starting from the icon's position within its
        // parent.
        if (tread && mEffectListener != null) {
            mEffectListener.preparedForAnimation(1, mIconIv.getLeft(), mIconIv.getTop());
        }
        // A new request starts only when no earlier request is still running. The local state
        // above has already changed either way.
        if (mTreadTask == null || mTreadTask.getStatus() != AsyncTask.Status.RUNNING) {
            mTreadTask = new TreadCommentAsyncTask(mCommentInfo, tread ? TreadCommentAsyncTask.ACTION_TREAD
                    : TreadCommentAsyncTask.ACTION_UNTREAD, mContext);
            WbAsyncTask.executeOnExecutor(mTreadTask);
        }
    }
}
