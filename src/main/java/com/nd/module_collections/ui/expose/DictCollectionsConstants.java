package com.nd.module_collections.ui.expose;

/**
 * 词典收藏页的排序方式：按排序分（101）或按收藏日期（102）分组。
 */
public interface DictCollectionsConstants {

    int SORT_BY_SCORE = 101;
    int SORT_BY_TIME = 102;
}
