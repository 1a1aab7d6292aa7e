/*
 * Shows a share button whose count is the counter's shared value. A tap on a microblog whose
 * publish type is not 0 only shows a privacy toast. Otherwise the tap hands the microblog to a
 * ShareInteraction, created on the first tap and reused afterwards, whose doUIJob records the
 * share event and refreshes the count for signed-in users.
 */
package com.nd.android.weiboui.widget.weibo.footerView;

import android.content.Context;

import com.nd.android.weiboui.R;
import com.nd.android.weiboui.business.interaction.ShareInteraction;
import com.nd.android.weiboui.utils.common.ToastUtils;
import com.nd.weibo.GlobalSetting;

/**
 * 底部分享按钮
 */
public class FooterItemShareView extends FooterItemView {
    
    public FooterItemShareView(Context context) {
        super(context);
    }

    @Override
    String getHintText() {
        return mContext.getString(R.string.weibo_share);
    }

    @Override
    int getIconResId() {
        return R.drawable.social_weibo_icon_share_normal;
    }

    @Override
    long getNum() {
        return mMicroblogInfo.getObjectCount().getShared();
    }

    ShareInteraction mShareInteraction;
    @Override
    void onFooterItemClick() {
        //转发可见性处理
        if (mMicroblogInfo.getPublishType()!=0) {
            ToastUtils.display(mContext, mContext.getString(R.string.weibo_privacy_forbid_share));
        } else  {
            // The interaction is built once and reused for later taps on this item.
            if(null == mShareInteraction) {
                mShareInteraction = new ShareInteraction() {
                    @Override
                    public void doUIJob() {
                        startShareEvent(FooterItemShareView.this.mContext);
                        // Guests skip the count refresh.
                        if(!GlobalSetting.isGuestMode()) {
                            FooterItemShareView.this.updateNum(FooterItemShareView.this.mMicroblogInfo.getObjectCount().getShared());
                        }
                    }};
            }
            mShareInteraction.doBussiness(mContext, mMicroblogInfo);
        }
    }
}
