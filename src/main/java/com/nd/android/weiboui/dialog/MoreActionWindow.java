/*
 * Wraps a MoreActionBottomView in a full-width popup shown at the bottom of the screen and serves
 * as its bridge. Every item click first dismisses the window. Share, favorite and call-praise are
 * forwarded to the detail page listener and return true, while delete and report return false. The
 * bottom view is built once and given the current microblog on each show.
 */
package com.nd.android.weiboui.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.nd.android.weiboui.R;
import com.nd.android.weiboui.bean.MicroblogInfoExt;
import com.nd.android.weiboui.widget.weibo.footerView.CustomDetailFooterView;
import com.nd.android.weiboui.widget.weibo.moreAction.MoreActionBottomView;

/**
 * 详情页右上角的更多操作：从底部弹出的一行操作（分享、配置的喊人点赞与收藏、删除或举报）。
 * 分享、收藏、喊人点赞交给详情页处理，删除与举报由操作项自己处理。
 */
public class MoreActionWindow implements MoreActionBottomView.IMoreActionBridge {

    private final CustomDetailFooterView.DetailPageActionListener mListener;
    private final PopupWindow mWindow;
    private final MoreActionBottomView mBottomView;

    public MoreActionWindow(Activity activity, MicroblogInfoExt microblog, CustomDetailFooterView.DetailPageActionListener listener) {
        mListener = listener;
        // The container supplies the background colour, is handed to the bottom view and becomes
        // the popup content.
        LinearLayout container = new LinearLayout(activity);
        container.setBackgroundColor(activity.getResources().getColor(R.color.weibo_list_header_bg));
        mBottomView = new MoreActionBottomView(activity, microblog, container, this);
        // Full width, content height and focusable; the transparent drawable lets outside taps
        // close it.
        mWindow = new PopupWindow(container, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        mWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    public void show(MicroblogInfoExt microblog, View parent) {
        // The microblog passed here replaces the one given at construction, so one window can be
        // reused across shows.
        mBottomView.setMicroblogInfo(microblog);
        mWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public boolean onDeleteItemClicked() {
        mWindow.dismiss();
        // Only dismisses; the listener is not called for delete.
        return false;
    }

    @Override
    public boolean onReportItemClicked() {
        mWindow.dismiss();
        return false;
    }

    @Override
    public boolean onCallPraiseItemClicked() {
        mWindow.dismiss();
        mListener.handleCallPraiseClickEvent();
        return true;
    }

    @Override
    public boolean onFavoriteItemClicked() {
        mWindow.dismiss();
        mListener.handleCollectClickEvent();
        return true;
    }

    @Override
    public boolean onShareItemClicked() {
        mWindow.dismiss();
        mListener.handleShareClickEvent();
        return true;
    }
}
