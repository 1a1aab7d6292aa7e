/*
 * Search by query alone, capped at maxResult, reporting whether more results remain.
 */
package com.nd.module_im.search_v2.friend;

import java.util.List;

/**
 * 不依赖会话的搜索（好友等）
 */
public interface Searcher<T> {

    List<T> search(String query, int maxResult, int sc_type);

    boolean hasMore();
}
