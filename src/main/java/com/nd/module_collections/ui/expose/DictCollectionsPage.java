package com.nd.module_collections.ui.expose;

/**
 * 词典收藏页（由事件 collection_create_dictionary_fragment_event_sync 创建的 Fragment）。
 */
public interface DictCollectionsPage {

    /**
     * @param sortMode DictCollectionsConstants 中的排序方式
     */
    void changeBySort(int sortMode);

    void reload();
}
