/*
 * Base for search kinds, with a shared helper that slices one page out of the full result list.
 */
package com.nd.module_im.search_v2.type;

import com.nd.module_im.search_v2.model.SearchItem;

import java.util.List;

/**
 * 一类搜索：给出一段结果（在订阅的线程上执行）
 */
public abstract class SearchType {

    public abstract List<? extends SearchItem> search(String keyword, int offset, int count);

    /**
     * @return 全部结果中的一段
     */
    protected static <T> List<T> page(List<T> all, int offset, int count) {
        // An offset past the end gives an empty view. For example, offset 10 and count 10 over 15
        // items gives items 10 to 14.
        if (offset >= all.size()) {
            return all.subList(0, 0);
        }
        return all.subList(offset, Math.min(all.size(), offset + count));
    }
}
