package com.nd.module_collections.sdk.model;

import com.nd.module_collections.sdk.bean.Favorite;

import java.util.List;

/**
 * 一页收藏：total 为总数。
 */
public class ResultGetFavorites {

    private int total;
    private List<Favorite> items;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<Favorite> getItems() {
        return items;
    }

    public void setItems(List<Favorite> items) {
        this.items = items;
    }
}
