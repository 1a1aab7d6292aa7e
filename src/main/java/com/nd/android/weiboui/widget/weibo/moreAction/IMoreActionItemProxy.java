/*
 * Contract for one item in the more-action bar: the host takes its view, gives it the microblog
 * and a bridge, and may set its label and icon.
 */
package com.nd.android.weiboui.widget.weibo.moreAction;

import android.view.View;

import com.nd.android.weiboui.bean.MicroblogInfoExt;

/**
 * 更多操作栏中的一项。
 */
public interface IMoreActionItemProxy {

    View getMoreActionItemView();

    void setMicroblog(MicroblogInfoExt info);

    void setMoreActionBridge(MoreActionBottomView.IMoreActionBridge bridge);

    void setActionName(String name);

    void setIconSourceId(int sourceId);
}
