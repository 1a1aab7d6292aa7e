/*
 * Plain holder for a page fetched from the server, filled by Jackson with unknown JSON fields
 * ignored. Its categories start as an empty list.
 */
package com.nd.android.pagesdk.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 服务端下发的一个页面：标题、说明与分组。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PageInfo implements Serializable {

    @JsonProperty("page_title")
    private String pageTitle;
    @JsonProperty("create_at")
    private String createAt;
    @JsonProperty("update_at")
    private String updateAt;
    @JsonProperty("description")
    private String description;
    @JsonProperty("locale")
    private String locale;
    /**
     * Starts empty so that a JSON object without categories still yields a usable list.
     */
    @JsonProperty("categories")
    private List<PageCategory> categories = new ArrayList<PageCategory>();

    public String getPageTitle() {
        return pageTitle;
    }

    public String getCreateAt() {
        return createAt;
    }

    public String getUpdateAt() {
        return updateAt;
    }

    public String getDescription() {
        return description;
    }

    public String getLocale() {
        return locale;
    }

    /**
     * @return 页面的分组，没有时为空表
     */
    public List<PageCategory> getCategories() {
        // Returns the stored list itself, so changes made through it stay in the page. Only when
        // the field is null is a fresh empty list returned, and changes made to that list are not
        // kept.
        return categories == null ? new ArrayList<PageCategory>() : categories;
    }
}
