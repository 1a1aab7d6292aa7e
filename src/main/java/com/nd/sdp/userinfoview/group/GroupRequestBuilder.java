/*
 * Fluent holder for the arguments of a user info view request: each setter stores one value and
 * returns this so calls can be chained. The fields are package-private so UserInfoGroupViewManager
 * reads them directly, and any field never set stays null or zero.
 */
package com.nd.sdp.userinfoview.group;

import android.content.Context;

import com.nd.sdp.userinfoview.single.default_params.DefaultNicknameBuilder;

import java.util.Map;

/**
 * 用户信息视图的请求参数。
 */
public class GroupRequestBuilder {

    Context mContext;
    String mComponentId;
    long mUid;
    Map<String, String> mExtraParam;
    int mDefaultViewType;
    /**
     * Read through getNickname when the view is built, and when it is null the view shows the uid
     * instead.
     */
    DefaultNicknameBuilder mNicknameBuilder;
    /**
     * Only the bindGroupView(GroupRequestBuilder) path uses this view, while getGroupView creates
     * a new one.
     */
    IUserInfoGroupView mRecycleView;

    public GroupRequestBuilder setContext(Context context) {
        mContext = context;
        return this;
    }

    public GroupRequestBuilder setComponentId(String componentId) {
        mComponentId = componentId;
        return this;
    }

    public GroupRequestBuilder setUid(long uid) {
        mUid = uid;
        return this;
    }

    public GroupRequestBuilder setExtraParam(Map<String, String> extraParam) {
        mExtraParam = extraParam;
        return this;
    }

    public GroupRequestBuilder setDefaultViewType(int defaultViewType) {
        mDefaultViewType = defaultViewType;
        return this;
    }

    public GroupRequestBuilder setDefaultNicknameBuilder(DefaultNicknameBuilder nicknameBuilder) {
        mNicknameBuilder = nicknameBuilder;
        return this;
    }

    /**
     * @param view 要重新绑定的已有视图
     */
    public GroupRequestBuilder setRecycleUIV(IUserInfoGroupView view) {
        mRecycleView = view;
        return this;
    }
}
