/*
 * Runs a given conversation Searcher over every conversation and returns one page of its results,
 * keeping the searcher's element type.
 */
package com.nd.module_im.search_v2.type;

import com.nd.module_im.search_v2.conversation.Searcher;
import com.nd.module_im.search_v2.model.SearchItem;

import java.util.ArrayList;
import java.util.List;

import nd.sdp.android.im.sdk._IMManager;

/**
 * 最近会话：用给定的搜索在最近会话中搜索
 */
public class RecentSearchType<T extends SearchItem> extends SearchType {

    private final Searcher<T> mSearcher;
    private final Boolean mOrgInfo;

    /**
     * @param orgInfo 是否带出组织信息，null 为带出
     */
    public RecentSearchType(Searcher<T> searcher, Boolean orgInfo) {
        mSearcher = searcher;
        mOrgInfo = orgInfo;
    }

    @Override
    public List<T> search(String keyword, int offset, int count) {
        // A null orgInfo counts as true, so only an explicit false turns organisation info off.
        List<T> all = mSearcher.search(_IMManager.instance.getAllConversations(), keyword, mOrgInfo == null || mOrgInfo);
        return new ArrayList<T>(page(all, offset, count));
    }
}
