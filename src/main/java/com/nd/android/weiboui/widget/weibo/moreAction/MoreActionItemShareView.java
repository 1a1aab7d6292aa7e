/*
 * Share button for the bottom row, with a fixed share label and icon. A click goes to the bridge
 * first; if the bridge does not handle it, a ShareInteraction runs for the current microblog and
 * its UI step starts the share event.
 */
package com.nd.android.weiboui.widget.weibo.moreAction;

import android.content.Context;

import com.nd.android.weiboui.R;
import com.nd.android.weiboui.business.interaction.ShareInteraction;

/**
 * more action item share view
 */
public class MoreActionItemShareView extends MoreActionItemView
{
    private ShareInteraction mShareInteraction;

    public MoreActionItemShareView(Context context)
    {
        super(context);
    }

    @Override
    String getHintText()
    {
        return mContext.getString(R.string.weibo_share_to);
    }

    @Override
    int getIconResId()
    {
        return R.drawable.general_weibo_button_share;
    }

    @Override
    void onMoreActionItemClick()
    {
        // 点击了更多项分享按钮，交给桥接器去处理，如果桥接器处理了就不做下列处理，否则执行接下来的内置处理
        if (mBridge != null && mBridge.onShareItemClicked())
        {
            return;
        }

        if (mMicroblogInfo != null)
        {
            // Created on the first click that has a microblog set, then reused on later clicks.
            if (mShareInteraction == null)
            {
                mShareInteraction = new ShareInteraction()
                {
                    @Override
                    public void doUIJob()
                    {
                        startShareEvent(MoreActionItemShareView.this.mContext);
                    }
                };
            }

            mShareInteraction.doBussiness(mContext, mMicroblogInfo);
        }
    }
}
