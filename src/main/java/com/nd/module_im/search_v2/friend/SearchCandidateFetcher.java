/*
 * Pages through conversation search results by running the full search each time and slicing it.
 */
package com.nd.module_im.search_v2.friend;

import com.nd.module_im.search_v2.conversation.Searcher;

import java.util.ArrayList;
import java.util.List;

import nd.sdp.android.im.sdk._IMManager;

/**
 * 在最近会话中搜索并取一段结果
 */
public class SearchCandidateFetcher<T> {

    private final Searcher<T> mSearcher;

    public SearchCandidateFetcher(Searcher<T> searcher) {
        mSearcher = searcher;
    }

    public List<T> fetch(String keyword, int offset, int count) {
        // Searches every conversation with org info enabled, on each call, so later pages repeat
        // the whole search.
        List<T> all = mSearcher.search(_IMManager.instance.getAllConversations(), keyword, true);
        // Example: with 25 results and offset 30, the result is empty.
        if (offset >= all.size()) {
            return new ArrayList<T>();
        }
        // Example: 25 results, offset 20, count 10 gives items 20 to 24, five in all. The copy
        // makes the result independent of the subList view over the search list.
        return new ArrayList<T>(all.subList(offset, Math.min(all.size(), offset + count)));
    }
}
