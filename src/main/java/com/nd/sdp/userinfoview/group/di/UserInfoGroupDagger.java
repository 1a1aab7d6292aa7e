/*
 * Holds a single enum constant that builds one view manager, one request factory and one component
 * object when the enum class is initialised. getUserInfoGroupCmp hands out that component. Its
 * manager and getDefaultParamsFactory return those same two instances on every call, while the
 * factory creates a new builder each time it is asked.
 */
package com.nd.sdp.userinfoview.group.di;

import com.nd.sdp.userinfoview.group.GroupRequestBuilder;
import com.nd.sdp.userinfoview.group.IGroupRequestFactory;
import com.nd.sdp.userinfoview.group.IGroupViewManager;
import com.nd.sdp.userinfoview.group.UserInfoGroupViewManager;
import com.nd.sdp.userinfoview.single.default_params.DefaultNicknameBuilder;

/**
 * 用户信息视图模块的单例入口。
 */
public enum UserInfoGroupDagger {
    instance;

    private final IGroupViewManager mManager = new UserInfoGroupViewManager();

    /**
     * Each obtain call returns a fresh builder, so callers never share builder state.
     */
    private final IGroupRequestFactory mFactory = new IGroupRequestFactory() {
        @Override
        public GroupRequestBuilder obtainGroupRequestBuilder() {
            return new GroupRequestBuilder();
        }

        @Override
        public DefaultNicknameBuilder obtainNameBuilder() {
            return new DefaultNicknameBuilder();
        }
    };

    private final UserInfoGroupCmp mCmp = new UserInfoGroupCmp() {
        @Override
        public IGroupViewManager manager() {
            return mManager;
        }

        @Override
        public IGroupRequestFactory getDefaultParamsFactory() {
            return mFactory;
        }
    };

    public UserInfoGroupCmp getUserInfoGroupCmp() {
        return mCmp;
    }
}
