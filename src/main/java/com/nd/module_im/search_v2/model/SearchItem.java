/*
 * Base for search results, holding an id and a match result that starts at NO_MATCH.
 */
package com.nd.module_im.search_v2.model;

import com.nd.module_im.search_v2.match.MatchResult;

/**
 * 一项搜索结果：以 id 区分
 */
public abstract class SearchItem {

    protected final String mId;
    protected MatchResult mMatchResult = MatchResult.NO_MATCH;

    protected SearchItem(String id) {
        mId = id;
    }

    public String getId() {
        return mId;
    }

    public MatchResult getMatchResult() {
        return mMatchResult;
    }

    @Override
    public boolean equals(Object o) {
        // Items are equal only when they have the same concrete class and equal non-null ids. So a
        // person and a public account with the same id stay distinct, and two null ids never
        // match.
        return o != null && o.getClass() == getClass() && mId != null && mId.equals(((SearchItem) o).mId);
    }

    @Override
    public int hashCode() {
        return mId == null ? 0 : mId.hashCode();
    }
}
