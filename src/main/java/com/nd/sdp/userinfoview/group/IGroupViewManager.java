package com.nd.sdp.userinfoview.group;

import android.content.Context;
import android.view.View;

import java.util.Map;

/**
 * 创建与重新绑定用户信息视图。
 */
public interface IGroupViewManager {

    /**
     * @param componentKey    使用方的组件标识
     * @param uid             用户id
     * @param extraParams     附加参数
     * @param defaultViewType 默认的视图类型
     * @param insertView      放在名称之后的视图，可为 null
     * @param defaultName     取到用户信息前显示的名称
     */
    IUserInfoGroupView getGroupView(Context context, String componentKey, long uid, Map<String, String> extraParams,
                                    int defaultViewType, View insertView, String defaultName);

    /**
     * 让已有的视图 view 改为显示另一个用户（如列表复用的行）。
     */
    void bindGroupView(IUserInfoGroupView view, String componentKey, long uid, Map<String, String> extraParams,
                       int defaultViewType, View insertView, String defaultName);

    IUserInfoGroupView getGroupView(GroupRequestBuilder request);

    /**
     * 让 request 的 setRecycleUIV 给出的视图改为显示 request 中的用户。
     */
    void bindGroupView(GroupRequestBuilder request);
}
