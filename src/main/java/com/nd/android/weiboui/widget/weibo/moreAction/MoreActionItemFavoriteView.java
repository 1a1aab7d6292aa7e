/*
 * Favorite toggle button whose label and icon follow the microblog's favorite flag. setMicroblog
 * reads that flag and redraws the item. A click is offered to the bridge first; if the bridge does
 * not handle it, a CollectInterction runs for the current microblog.
 */
package com.nd.android.weiboui.widget.weibo.moreAction;

import android.content.Context;

import com.nd.android.weiboui.R;
import com.nd.android.weiboui.bean.MicroblogInfoExt;
import com.nd.android.weiboui.business.interaction.CollectInterction;

/**
 * more action item favorite view
 */
public class MoreActionItemFavoriteView extends MoreActionItemView
{
    /**
     * Mirrors the favorite flag of mMicroblogInfo; it is false when no microblog or no favorite
     * info is set.
     */
    private boolean mIsFavorited;
    private CollectInterction mCollectInteraction;

    public MoreActionItemFavoriteView(Context context)
    {
        super(context);
    }

    @Override
    public void setMicroblog(MicroblogInfoExt microblog)
    {
        super.setMicroblog(microblog);

        if (mMicroblogInfo != null && mMicroblogInfo.getFavoriteInfo() != null)
        {
            mIsFavorited = mMicroblogInfo.getFavoriteInfo().isFavorite();
        }
        else
        {
            mIsFavorited = false;
        }
        // An already favorited post shows the cancel label with the no-collect icon; otherwise the
        // item shows the collect label and icon.
        refreshViewWithStatus();
    }

    protected void refreshViewWithStatus()
    {
        if (mIsFavorited)
        {
            setActionName(mContext.getString(R.string.weibo_cancel_collect));
            setIconSourceId(R.drawable.general_bottom_button_nocollect);
        }
        else
        {
            setActionName(mContext.getString(R.string.weibo_collect));
            setIconSourceId(R.drawable.general_bottom_button_collect);
        }
    }

    @Override
    String getHintText()
    {
        // This and getIconResId run from the base constructor before any setMicroblog call, while
        // mIsFavorited is still false, so the item starts in the "collect" state.
        return mContext.getString(R.string.weibo_collect);
    }

    @Override
    int getIconResId()
    {
        return mIsFavorited ? R.drawable.general_bottom_button_nocollect : R.drawable.general_bottom_button_collect;
    }

    @Override
    void onMoreActionItemClick()
    {
        // 点击了更多项收藏按钮，交给桥接器去处理，如果桥接器处理了就不做下列处理，否则执行接下来的内置处理
        if (mBridge != null && mBridge.onFavoriteItemClicked())
        {
            return;
        }

        if (mMicroblogInfo != null)
        {
            if (mCollectInteraction == null)
            {
                mCollectInteraction = new CollectInterction()
                {
                    @Override
                    public void doUIJob()
                    {
                    }
                };
            }

            mCollectInteraction.doBussiness(mContext, mMicroblogInfo);
        }
    }
}
