/*
 * More-action item that starts reporting the microblog, unless the bridge takes the tap first.
 */
package com.nd.android.weiboui.widget.weibo.moreAction;

import android.content.Context;

import com.nd.android.weiboui.R;
import com.nd.android.weiboui.utils.weibo.WeiboUtil;
import com.nd.sdp.android.common.res.StyleUtils;

import utils.EventAspect;

/**
 * 更多操作：举报别人的微博（选择原因后举报）。
 */
public class MoreActionItemReportView extends MoreActionItemView {

    public MoreActionItemReportView(Context context) {
        super(context);
    }

    @Override
    String getHintText() {
        return mContext.getString(R.string.weibo_report_weibo);
    }

    @Override
    int getIconResId() {
        return R.drawable.general_bottom_button_report;
    }

    @Override
    void onMoreActionItemClick() {
        // A bridge that returns true has handled the report itself, and nothing below runs.
        if (mBridge != null && mBridge.onReportItemClicked()) {
            return;
        }
        if (mMicroblogInfo != null) {
            // The report flow gets an activity obtained from mContext through StyleUtils. The
            // statistics event is logged only on this default path, not when the bridge consumed
            // the tap.
            WeiboUtil.report(StyleUtils.contextThemeWrapperToActivity(mContext), mMicroblogInfo.getId());
            EventAspect.statisticsEvent(mContext, "social_weibo_action_report", null);
        }
    }
}
