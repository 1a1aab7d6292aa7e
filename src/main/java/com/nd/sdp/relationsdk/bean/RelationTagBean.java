/*
 * JSON list of relation tags under "items", mapped by Jackson with unknown fields ignored.
 */
package com.nd.sdp.relationsdk.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * 关系标签列表。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RelationTagBean {

    /**
     * Starts empty, so a body without "items" still gives a usable list.
     */
    @JsonProperty("items")
    private List<RelationTag> items = new ArrayList<RelationTag>();

    public List<RelationTag> getItems() {
        return items;
    }

    public void setItems(List<RelationTag> items) {
        this.items = items;
    }
}
