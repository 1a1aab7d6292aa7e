/*
 * Request parameters a provider receives: the keyword, the offset of the first result, and how
 * many results to return.
 */
package com.nd.sdp.android.common.search_widget.provider;

/**
 * 一次搜索的条件：关键词，及结果的起始位置与条数
 */
public interface ISearchCondition {

    String getKeyword();

    int getOffset();

    int getCount();
}
