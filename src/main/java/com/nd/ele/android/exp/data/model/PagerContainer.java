package com.nd.ele.android.exp.data.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a search: its items and the total count.
 */
public class PagerContainer<T> implements Serializable {
    @JsonProperty("items")
    private List<T> items;
    @JsonProperty("total")
    private int total;

    public List<T> getItems() {
        return items;
    }

    public int getTotal() {
        return total;
    }
}
