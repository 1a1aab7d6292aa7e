/*
 * Forward button: it shows the microblog's retweet count. A click is refused with a toast when the
 * publish type is non-zero or the microblog has a non-empty cipher. Otherwise it opens the forward
 * screen, asking the callback whether a local forward broadcast is needed.
 */
package com.nd.android.weiboui.widget.weibo.footerView;

import android.content.Context;

import com.nd.android.weiboui.R;
import com.nd.android.weiboui.utils.common.ToastUtils;
import com.nd.android.weiboui.utils.weibo.WeiboActivityUtils;

import utils.StringUtils;

public final class FooterItemForwardView extends FooterItemView {
    public FooterItemForwardView(Context context) {
        super(context);
    }


	@Override
	String getHintText() {
		return mContext.getString(R.string.weibo_transmit);
	}

	@Override
	int getIconResId() {
		return R.drawable.social_view_icon_forword_normal;
	}

	@Override
	long getNum() {
		return mMicroblogInfo.getRetweetNum();
	}

	@Override
	void onFooterItemClick() {
		// Both conditions are enough on their own to block forwarding.
		if(mMicroblogInfo.getPublishType() != 0 || !StringUtils.isEmpty(mMicroblogInfo.getMicroBlogCipher())){
			ToastUtils.display(mContext, mContext.getString(R.string.weibo_privacy_forbid_forward));
		}else{
			boolean isNeedLocalForwardBroadcast = false;
			// Without a callback, no local broadcast is requested.
			if(null != mCallback){
				isNeedLocalForwardBroadcast = mCallback.isNeedLocalForwardBroadcast();
			}
			WeiboActivityUtils.toMicroblogForwardActivity(mContext, mMicroblogInfo, isNeedLocalForwardBroadcast, mForceCloseSelectCircle);
		}
	}

}
