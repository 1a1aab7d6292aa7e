/*
 * One page of the item log as the service returns it; items may be null, which ItemLogActivity
 * treats as an empty list.
 */
package com.nd.android.backpacksystem.sdk.model;

import com.nd.android.backpacksystem.sdk.bean.ItemLog;

import java.util.List;

/**
 * 一页数据：total 为总数。
 */
public class ResultGetItemLogs {

    private int total;
    private List<ItemLog> items;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ItemLog> getItems() {
        return items;
    }

    public void setItems(List<ItemLog> items) {
        this.items = items;
    }
}
