/*
 * Shows a reward button that opens a red-envelope page for the microblog's author. Its count is
 * always 0. Guests are sent to the guest handling instead, and a user who taps the button on their
 * own microblog gets a refusal toast.
 */
package com.nd.android.weiboui.widget.weibo.footerView;

import android.content.Context;

import com.nd.android.weiboui.R;
import com.nd.android.weiboui.utils.common.ToastUtil;
import com.nd.android.weiboui.utils.weibo.WeiboActivityUtils;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.weibo.GlobalSetting;

import utils.EventAspect;

/**
 * 微博打赏
 */
public final class FooterItemRewardView extends FooterItemView {

    public FooterItemRewardView(Context context) {
        super(context);
    }

    @Override
    String getHintText() {
        return mContext.getString(R.string.weibo_red_envelope);
    }

    @Override
    int getIconResId() {
        return R.drawable.social_weibo_icon_reward;
    }

    @Override
    long getNum() {
        return 0;
    }

    @Override
    void onFooterItemClick() {
        if (GlobalSetting.isGuestMode()) {
            WeiboActivityUtils.handleGuestClick(mContext);
        } else {
            // The author's uid identifies the peer on the red-envelope page and is compared with
            // the current user's uid to refuse self-rewards.
            long contactId = mMicroblogInfo.getUid();
           if (GlobalSetting.getUid() == contactId) {
               ToastUtil.show(R.string.weibo_red_envelope_deny_self);
           } else {
               // The statistics event is recorded only when the page is opened, not for guests or
               // for self-rewards.
               AppFactory.instance().goPage(mContext, "cmp://com.nd.social.redenvelope/redenvelope_single_page?peerUid=" + contactId);
               EventAspect.statisticsEvent(mContext, "social_weibo_action_reward", null);
           }
        }
    }
}
