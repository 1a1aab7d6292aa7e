/*
 * Catalog list returned by getCatalogs. total is the overall count and items holds the entries
 * included in this response.
 */
package com.nd.module_cloudalbum.sdk.model;

import com.nd.module_cloudalbum.sdk.bean.Catalog;

import java.util.List;

/**
 * 一页业务分类：total 为总数。
 */
public class ResultGetCatalogs {

    private int total;
    private List<Catalog> items;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<Catalog> getItems() {
        return items;
    }

    public void setItems(List<Catalog> items) {
        this.items = items;
    }
}
