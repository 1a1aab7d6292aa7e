/*
 * Praise button for the bottom row, with a fixed label and icon. A click is offered to the bridge
 * first; if the bridge does not handle it, a CallPraiseInteraction runs for the current microblog.
 */
package com.nd.android.weiboui.widget.weibo.moreAction;

import android.content.Context;

import com.nd.android.weiboui.R;
import com.nd.android.weiboui.business.interaction.CallPraiseInteraction;

/**
 * more action item call praise view
 */
public class MoreActionItemCallPraiseView extends MoreActionItemView
{
    private CallPraiseInteraction mCallPraiseInteraction;

    public MoreActionItemCallPraiseView(Context context)
    {
        super(context);
    }

    @Override
    String getHintText()
    {
        return mContext.getString(R.string.weibo_call_praise);
    }

    @Override
    int getIconResId()
    {
        return R.drawable.weibo_selector_bottompopup_icon_praise;
    }

    @Override
    void onMoreActionItemClick()
    {
        // 点击了更多项按钮，交给桥接器去处理，如果桥接器处理了就不做下列处理，否则执行接下来的内置处理
        if (mBridge != null && mBridge.onCallPraiseItemClicked())
        {
            return;
        }

        if (mMicroblogInfo != null)
        {
            // The interaction is built on the first click that has a microblog and is reused
            // afterwards; its UI step starts the praise event with this item's context.
            if (mCallPraiseInteraction == null)
            {
                mCallPraiseInteraction = new CallPraiseInteraction()
                {
                    @Override
                    public void doUIJob()
                    {
                        startCallPraiseEvent(MoreActionItemCallPraiseView.this.mContext);
                    }
                };
            }
            mCallPraiseInteraction.doBussiness(mContext, mMicroblogInfo);
        }
    }
}
