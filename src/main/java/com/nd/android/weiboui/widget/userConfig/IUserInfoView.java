/*
 * Contract for the header view that shows a microblog's or an interaction's author. Callers put
 * getView() into their layout and re-bind it for each item, passing the view to place under the
 * name.
 */
package com.nd.android.weiboui.widget.userConfig;

import android.view.View;

import com.nd.android.weiboui.bean.MicroblogInfoExt;
import com.nd.android.weiboui.bean.MicroblogInterActionExt;
import com.nd.android.weiboui.widget.weibo.ViewConfig;

/**
 * 微博头部的用户信息视图（头像、名字），insertView 插在名字下方。
 */
public interface IUserInfoView {

    void bindMicroblogInfo(MicroblogInfoExt microblog, ViewConfig viewConfig, View insertView);

    void bindMicroblogInfo(MicroblogInterActionExt interAction, ViewConfig viewConfig, View insertView);

    View getView();
}
