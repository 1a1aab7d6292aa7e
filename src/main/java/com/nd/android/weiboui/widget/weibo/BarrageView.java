/*
 * Shows a microblog's comments one at a time as "name: text", cycling through them every two
 * seconds while started. The list is replaced with setMicroblogCommentExts, and showing begins at
 * once with the first comment. start and stop control a self-reposting Runnable that shares
 * mRunning and mIndex with showNext.
 */
package com.nd.android.weiboui.widget.weibo;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.nd.android.weiboui.R;
import com.nd.android.weiboui.bean.MicroblogCommentExt;
import com.nd.android.weiboui.constant.WeiboConstant;
import com.nd.android.weiboui.utils.weibo.ConvertTweetListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 广场中微博下方的评论弹幕：依次显示“名字：评论”，名字只取前几个字。
 */
public class BarrageView extends TextView {

    /**
     * Milliseconds between comments.
     */
    private static final long INTERVAL = 2000;

    /**
     * Holds its own copy, so later changes to the caller's list do not affect what is shown.
     */
    private final List<MicroblogCommentExt> mComments = new ArrayList<MicroblogCommentExt>();
    /**
     * Keeps growing. showNext takes it modulo the list size.
     */
    private int mIndex;
    private boolean mRunning;

    /**
     * Reposts itself after each step until stop clears mRunning.
     */
    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            showNext();
            if (mRunning) {
                postDelayed(this, INTERVAL);
            }
        }
    };

    public BarrageView(Context context) {
        super(context);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        setTextColor(getResources().getColor(R.color.weibo_text_secondary));
    }

    public void setMicroblogCommentExts(List<MicroblogCommentExt> comments) {
        mComments.clear();
        if (comments != null) {
            // A null list is treated the same as an empty one, which hides the view.
            mComments.addAll(comments);
        }
        notifyDataChangedEvent();
    }

    public void notifyDataChangedEvent() {
        // Resetting the index makes the first comment show immediately and start each new cycle.
        mIndex = 0;
        setVisibility(mComments.isEmpty() ? GONE : VISIBLE);
        showNext();
    }

    public void start() {
        // The guard stops a second start from posting a second copy of mNext, which would double
        // the speed.
        if (!mRunning) {
            mRunning = true;
            postDelayed(mNext, INTERVAL);
        }
    }

    public void stop() {
        mRunning = false;
        // Removing pending callbacks keeps an already-posted step from running after stop.
        removeCallbacks(mNext);
    }

    private void showNext() {
        if (mComments.isEmpty()) {
            return;
        }
        // Wraps around the list. With 3 comments, mIndex 0, 1, 2, 3 shows comments 0, 1, 2, 0.
        MicroblogCommentExt comment = mComments.get(mIndex % mComments.size());
        mIndex++;
        String name = comment.getUser().getNickname();
        if (name == null) {
            // Falls back to the numeric user id when there is no nickname.
            name = String.valueOf(comment.getUid());
        }
        if (name.length() > WeiboConstant.BARRAGE_NAME_MAX_WIDTH) {
            // Keeps only the first BARRAGE_NAME_MAX_WIDTH characters of a longer name.
            name = name.substring(0, WeiboConstant.BARRAGE_NAME_MAX_WIDTH);
        }
        // 正文同详情页的评论一样转换（@ 的标记显示为名字，表情）
        ConvertTweetListUtils.convertReply(comment, false, (int) getTextSize());
        setText(TextUtils.concat(name + ": ", comment.getContentSS()));
    }
}
