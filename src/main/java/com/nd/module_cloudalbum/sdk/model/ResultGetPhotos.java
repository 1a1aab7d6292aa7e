/*
 * One page of photos. getAllPhotos compares the number of items gathered so far against total to
 * decide whether to request more pages.
 */
package com.nd.module_cloudalbum.sdk.model;

import com.nd.module_cloudalbum.sdk.bean.Photo;

import java.util.List;

/**
 * 一页照片：total 为总数。
 */
public class ResultGetPhotos {

    private int total;
    private List<Photo> items;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<Photo> getItems() {
        return items;
    }

    public void setItems(List<Photo> items) {
        this.items = items;
    }
}
