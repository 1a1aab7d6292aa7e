/*
 * One page of search hits, together with the offset at which the next search should start.
 */
package com.nd.android.coresdk.message.search.interfaces;

import java.util.List;

/**
 * 搜索结果：各条结果与下次搜索的起点
 */
public interface ISoughtResult {
    List<ISoughtMessage> getSearchedMessageList();

    long getOffset();
}
