/*
 * A generic page of results that Jackson fills from the items and total keys, ignoring any other
 * keys.
 */
package com.nd.sdp.elearning.lecturesdk.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * 一页数据：本页各项与总数。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PageCommonBean<T> implements Serializable {

    @JsonProperty("items")
    private List<T> items;

    /**
     * Because the field is a primitive int, a missing total key leaves 0 rather than null.
     */
    @JsonProperty("total")
    private int total;

    public List<T> getItems() {
        return items;
    }

    public int getTotal() {
        return total;
    }
}
