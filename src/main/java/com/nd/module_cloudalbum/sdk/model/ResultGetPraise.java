/*
 * One page of praises for a photo from getPraises. total covers all of the photo's praises, while
 * items holds just this page.
 */
package com.nd.module_cloudalbum.sdk.model;

import com.nd.module_cloudalbum.sdk.bean.Praise;

import java.util.List;

/**
 * 照片的赞：总数与本页的赞。
 */
public class ResultGetPraise {

    private int total;
    private List<Praise> items;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<Praise> getItems() {
        return items;
    }

    public void setItems(List<Praise> items) {
        this.items = items;
    }
}
