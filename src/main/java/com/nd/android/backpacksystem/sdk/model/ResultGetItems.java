/*
 * One page of backpack items; items may be null, and GiftListActivity then shows an empty grid.
 */
package com.nd.android.backpacksystem.sdk.model;

import com.nd.android.backpacksystem.sdk.bean.Item;

import java.util.List;

/**
 * 一页数据：total 为总数。
 */
public class ResultGetItems {

    private int total;
    private List<Item> items;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }
}
