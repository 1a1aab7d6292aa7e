/*
 * Immutable ISearchCondition built by the result fragments: the keyword, start offset and item
 * count of one provider request.
 */
package com.nd.sdp.android.common.search_widget.fragment;

import com.nd.sdp.android.common.search_widget.provider.ISearchCondition;

/**
 * 结果页交给搜索来源的条件
 */
class SearchCondition implements ISearchCondition {

    private final String keyword;
    private final int offset;
    private final int count;

    /**
     * MoreResultFragment passes its current row count as the offset; SectionFragment always passes
     * zero.
     */
    SearchCondition(String keyword, int offset, int count) {
        this.keyword = keyword;
        this.offset = offset;
        this.count = count;
    }

    @Override
    public String getKeyword() {
        return keyword;
    }

    @Override
    public int getOffset() {
        return offset;
    }

    @Override
    public int getCount() {
        return count;
    }
}
