/*
 * Comment button: it shows the microblog's comment count, or 0 when the microblog has no object
 * count. A click opens the comment screen when the count is 0, and otherwise opens the detail
 * page.
 */
package com.nd.android.weiboui.widget.weibo.footerView;

import android.content.Context;

import com.nd.android.weiboui.R;
import com.nd.android.weiboui.utils.weibo.WeiboActivityUtils;

public final class FooterItemCommentView extends FooterItemView {

	public FooterItemCommentView(Context context) {
		super(context);
	}

	@Override
	String getHintText() {
    	return mContext.getString(R.string.weibo_comment);
	}

	@Override
	int getIconResId() {
		return R.drawable.social_weibo_icon_comments;
	}

	@Override
	long getNum() {
		return null == mMicroblogInfo.getObjectCount() ? 0 : mMicroblogInfo.getObjectCount().getComment();
	}

	@Override
	void onFooterItemClick() {
		// Uses the same count that getNum shows, so the button's label and the branch taken below
		// always agree.
		int replyNum = null == mMicroblogInfo.getObjectCount() ? 0 : mMicroblogInfo.getObjectCount().getComment();
		if(0 == replyNum){
			WeiboActivityUtils.toMicroblogCommentActivity(mContext, mMicroblogInfo, null, null);
		}else{
			WeiboActivityUtils.toMicroblogDetailActivity(mContext, mMicroblogInfo, true, false, mForceCloseSelectCircle);
		}
	}

}
