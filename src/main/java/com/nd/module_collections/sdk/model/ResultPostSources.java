package com.nd.module_collections.sdk.model;

import com.nd.module_collections.sdk.bean.FavoriteStatus;

import java.util.List;

/**
 * 按来源批量查询的收藏状态。
 */
public class ResultPostSources {

    private int total;
    private List<FavoriteStatus> items;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<FavoriteStatus> getList() {
        return items;
    }

    public void setItems(List<FavoriteStatus> items) {
        this.items = items;
    }
}
