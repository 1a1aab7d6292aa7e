/*
 * A predicate applied to each search hit. Hits for which isValid returns false are not kept.
 */
package com.nd.android.coresdk.message.search.filter;

import com.nd.android.coresdk.message.search.SoughtMessage;

/**
 * 选出要保留的搜索结果
 */
public interface IMessageSoughtFilter {
    boolean isValid(SoughtMessage message);
}
