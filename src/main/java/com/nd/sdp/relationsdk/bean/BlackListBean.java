/*
 * JSON body of the blacklist, mapped by Jackson with unknown fields ignored.
 */
package com.nd.sdp.relationsdk.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的黑名单。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BlackListBean {

    /**
     * Starts empty, so a response without "items" still gives an empty list.
     */
    @JsonProperty("items")
    private List<BlacklistItem> items = new ArrayList<BlacklistItem>();

    public List<BlacklistItem> getItems() {
        return items;
    }

    public void setItems(List<BlacklistItem> items) {
        this.items = items;
    }
}
