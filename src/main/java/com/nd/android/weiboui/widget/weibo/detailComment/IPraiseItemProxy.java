/*
 * A comment row's footer button: exposes its view and is re-bound per comment.
 */
package com.nd.android.weiboui.widget.weibo.detailComment;

import android.view.View;

import com.nd.android.weiboui.bean.MicroblogCommentExt;

/**
 * 评论行中的赞（或踩）按钮。
 */
public interface IPraiseItemProxy {

    View getFooterItemView();

    void setComment(MicroblogCommentExt comment);
}
