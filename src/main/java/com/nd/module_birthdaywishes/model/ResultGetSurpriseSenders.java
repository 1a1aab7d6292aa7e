/*
 * Result holder pairing a total count with a list of sender user ids; total is stored on its own
 * and is not derived from the list size.
 */
package com.nd.module_birthdaywishes.model;

import java.util.List;

/**
 * 送过寄语惊喜的人（用户 id）。
 */
public class ResultGetSurpriseSenders {

    private int total;
    private List<String> items;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }
}
