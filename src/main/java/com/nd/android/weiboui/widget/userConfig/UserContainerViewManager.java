/*
 * Places an author header into a title container and binds microblogs to it. The first bind picks
 * an implementation: UserConfigContainerView when the user-info component is registered, otherwise
 * UserNormalContainerView. That view is then reused for every later bind.
 */
package com.nd.android.weiboui.widget.userConfig;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.nd.android.weiboui.bean.MicroblogInfoExt;
import com.nd.android.weiboui.utils.SquareUtil;
import com.nd.android.weiboui.widget.weibo.ViewConfig;

/**
 * 微博头部的用户信息：应用有用户信息视图组件时用它的视图，否则用头像加名字。
 */
public class UserContainerViewManager {

    /** 用户信息视图组件 */
    public static final String USER_INFO_VIEW_COMPONENT = "com.nd.sdp.component.userinfo-view-single-app";

    /**
     * Supplied by the caller. The header view is inserted into it as the first child.
     */
    private final LinearLayout mTitleContainer;
    /**
     * Null until the first bind. After that it keeps the implementation chosen then.
     */
    private IUserInfoView mUserInfoView;

    public UserContainerViewManager(LinearLayout titleContainer) {
        mTitleContainer = titleContainer;
    }

    /**
     * @param extendView 名字下方的时间、来源与圈子
     */
    public void bindMicroblogInfo(Context context, MicroblogInfoExt microblog, ViewConfig viewConfig, View extendView) {
        // The component check runs only once, so a registration made later does not switch the
        // implementation.
        if (mUserInfoView == null) {
            mUserInfoView = SquareUtil.isCmpRegister(USER_INFO_VIEW_COMPONENT) ? new UserConfigContainerView(context)
                    : new UserNormalContainerView(context);
            // Index 0 puts the header before any children the container already has. The layout
            // uses full width and content height.
            mTitleContainer.addView(mUserInfoView.getView(), 0, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mUserInfoView.bindMicroblogInfo(microblog, viewConfig, extendView);
    }
}
