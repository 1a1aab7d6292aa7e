/*
 * One page of relationships with the total count, mapped by Jackson with unknown fields ignored.
 */
package com.nd.sdp.relationsdk.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * 一页关系：count 为总数。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserRelationshipBean {

    /**
     * Total across all pages, so it can exceed items.size(): count 45 with a page of 20 items.
     */
    @JsonProperty("count")
    private int count;
    @JsonProperty("items")
    private List<UserRelationship> items = new ArrayList<UserRelationship>();

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<UserRelationship> getItems() {
        return items;
    }

    public void setItems(List<UserRelationship> items) {
        this.items = items;
    }
}
