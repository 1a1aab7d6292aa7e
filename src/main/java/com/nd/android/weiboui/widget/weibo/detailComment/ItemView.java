/*
 * Base class for one action button in a comment row: a container, an icon and a count label.
 * Subclasses supply these through the protected setters, then setComment stores the comment and
 * refreshes the number from the subclass's getNum. Positive counts show as digits, anything else
 * shows the subclass's hint text.
 */
package com.nd.android.weiboui.widget.weibo.detailComment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.android.weiboui.bean.MicroblogCommentExt;

/**
 * 评论行中的一个操作按钮：图标与数量，点击由子类处理。
 */
public abstract class ItemView implements IPraiseItemProxy {

    protected Context mContext;
    protected View mContainerView;
    protected ImageView mIconIv;
    protected TextView mNumTv;
    protected MicroblogCommentExt mCommentInfo;
    protected Callback mCallback;

    /**
     * 数量变化的通知。
     */
    public interface Callback {
        void notifyChangePraiseCount(int oldCount, int newCount);
    }

    public ItemView(Context context) {
        mContext = context;
    }

    protected void setContentView(View contentView) {
        mContainerView = contentView;
    }

    protected void setIconTv(ImageView iconIv) {
        mIconIv = iconIv;
    }

    protected void setNumTv(TextView numTv) {
        mNumTv = numTv;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public View getFooterItemView() {
        return mContainerView;
    }

    @Override
    public void setComment(MicroblogCommentExt comment) {
        mCommentInfo = comment;
        // Stores the comment before calling getNum, so the count is read from the new comment.
        updateNum(getNum());
    }

    public void updateStatus(boolean isPositive) {
        // The container must have been set through setContentView first; its selected flag marks
        // the action as already done.
        mContainerView.setSelected(isPositive);
    }

    public void updateNum(long num) {
        // Zero or a negative count shows the hint text instead of a number, e.g. 0 → hint, 12 →
        // "12".
        mNumTv.setText(num > 0 ? Long.toString(num) : getHintText());
    }

    abstract String getHintText();

    abstract int getIconResId();

    abstract long getNum();

    abstract void onFooterItemClick();
}
