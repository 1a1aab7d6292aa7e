/*
 * Serializable, Jackson-mapped group on a configured page: a category name and its items.
 */
package com.nd.android.pagesdk.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 页面中的一个分组及其条目。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PageCategory implements Serializable {

    @JsonProperty("category_name")
    private String categoryName;
    /**
     * Starts as an empty list, so a reply without "items" still has a usable list. An explicit
     * JSON null can still set it to null.
     */
    @JsonProperty("items")
    private List<PageCategoryItem> itemInfos = new ArrayList<PageCategoryItem>();

    public String getCategoryName() {
        return categoryName;
    }

    /**
     * @return 分组的条目，没有时为空表
     */
    public List<PageCategoryItem> getItemInfos() {
        // A null field gives a new empty list each call, so additions to that list are not stored.
        return itemInfos == null ? new ArrayList<PageCategoryItem>() : itemInfos;
    }
}
