/*
 * One page of albums from getAlbums. items holds only this page while total counts every matching
 * album, so comparing them tells whether more pages exist.
 */
package com.nd.module_cloudalbum.sdk.model;

import com.nd.module_cloudalbum.sdk.bean.Album;

import java.util.List;

/**
 * 一页相册：total 为总数。
 */
public class ResultGetAlbums {

    private int total;
    private List<Album> items;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<Album> getItems() {
        return items;
    }

    public void setItems(List<Album> items) {
        this.items = items;
    }
}
