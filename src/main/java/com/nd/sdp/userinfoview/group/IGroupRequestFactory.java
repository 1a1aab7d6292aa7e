/*
 * Supplies a request builder and a nickname builder for user info view requests.
 */
package com.nd.sdp.userinfoview.group;

import com.nd.sdp.userinfoview.single.default_params.DefaultNicknameBuilder;

/**
 * 创建用户信息视图的请求参数。
 */
public interface IGroupRequestFactory {

    GroupRequestBuilder obtainGroupRequestBuilder();

    DefaultNicknameBuilder obtainNameBuilder();
}
