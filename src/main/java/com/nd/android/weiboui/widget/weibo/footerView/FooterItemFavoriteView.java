/*
 * Favorite button: it reflects the microblog's favorite flag in its icon and shows the favorite
 * count, or 0 when there is no favorite info. A click on a microblog with publish type 0 runs a
 * collect interaction, created once and then reused. Any other publish type only shows a toast.
 */
package com.nd.android.weiboui.widget.weibo.footerView;

import android.content.Context;

import com.nd.android.weiboui.R;
import com.nd.android.weiboui.bean.MicroblogInfoExt;
import com.nd.android.weiboui.business.interaction.CollectInterction;
import com.nd.android.weiboui.utils.common.ToastUtils;

/**
 * @description 底部按钮-收藏
 *
 */
public final class FooterItemFavoriteView extends FooterItemView {

	public FooterItemFavoriteView(Context context) {
		super(context);
	}

	/**
	 * Created on the first allowed click and reused for later clicks.
	 */
	private CollectInterction mCollectInteraction;

	@Override
	public void setMicroblog(MicroblogInfoExt microblog) {
		super.setMicroblog(microblog);
		boolean isFavorited = false;
		// A microblog with no favorite info is shown as not favorited.
		if(null != mMicroblogInfo.getFavoriteInfo()){
			isFavorited = mMicroblogInfo.getFavoriteInfo().isFavorite();
		}
		updateStatus(isFavorited);
	}

	@Override
	String getHintText() {
		return mContext.getString(R.string.weibo_collect);
	}

	@Override
	int getIconResId() {
		return R.drawable.social_weibo_icon_collect_normal;
	}

	@Override
	long getNum() {
		return null == mMicroblogInfo.getFavoriteInfo() ? 0 : mMicroblogInfo.getFavoriteInfo().getCount();
	}

	@Override
	void onFooterItemClick() {
		// A non-zero publish type blocks collecting; the user gets a toast instead.
		if(mMicroblogInfo.getPublishType() != 0){
			ToastUtils.display(mContext, mContext.getString(R.string.weibo_privacy_forbid_collect));
		}else{
			if(null == mCollectInteraction){
				mCollectInteraction = new CollectInterction() {
					
					@Override
					public void doUIJob() {
						// Re-applies the same microblog so that the icon and count are re-read
						// after the collect work has run.
						setMicroblog(mMicroblogInfo);
					}
				};
			}
			mCollectInteraction.doBussiness(mContext, mMicroblogInfo);
		}		
	}
	
	@Override
	public void updateStatus(boolean positive){
		super.updateStatus(positive);
		// Swaps to the chosen icon when positive, and back to the normal icon otherwise.
		mIconIv.setImageResource(positive?R.drawable.social_weibo_icon_collect_chose : R.drawable.social_weibo_icon_collect_normal);
	}
}
