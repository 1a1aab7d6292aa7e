/*
 * Exposes one group view manager and one factory for request and default nickname builders.
 */
package com.nd.sdp.userinfoview.group.di;

import com.nd.sdp.userinfoview.group.IGroupRequestFactory;
import com.nd.sdp.userinfoview.group.IGroupViewManager;

/**
 * 用户信息视图模块对外提供的对象。
 */
public interface UserInfoGroupCmp {

    IGroupViewManager manager();

    IGroupRequestFactory getDefaultParamsFactory();
}
