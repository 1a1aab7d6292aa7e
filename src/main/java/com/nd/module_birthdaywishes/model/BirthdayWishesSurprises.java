/*
 * Holds one list of surprises with a separate total. items is whatever the setter was given and
 * may be null.
 */
package com.nd.module_birthdaywishes.model;

import java.util.List;

/**
 * 收到或送出的惊喜。
 */
public class BirthdayWishesSurprises {

    private int total;
    private List<BirthdayWishesSurprise> items;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<BirthdayWishesSurprise> getItems() {
        return items;
    }

    public void setItems(List<BirthdayWishesSurprise> items) {
        this.items = items;
    }
}
