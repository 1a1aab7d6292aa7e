package com.nd.module_im.search_v2.conversation;

import java.util.List;

import nd.sdp.android.im.sdk.im.conversation.IConversation;

/**
 * 在会话中搜索
 */
public interface Searcher<T> {
    /**
     * @param isOrgInfoSearch 是否带出组织信息（工号、部门）
     */
    List<T> search(List<IConversation> conversations, String query, boolean isOrgInfoSearch);
}
