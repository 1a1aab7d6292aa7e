package com.nd.module_collections.sdk.model;

import java.util.List;

/**
 * 当前用户的收藏标签，每个标签带使用它的收藏数。
 */
public class ResultGetTags {

    private List<Tag> items;

    public List<Tag> getItems() {
        return items;
    }

    public void setItems(List<Tag> items) {
        this.items = items;
    }

    public static class Tag {
        public String tag;
        public int count;
    }
}
