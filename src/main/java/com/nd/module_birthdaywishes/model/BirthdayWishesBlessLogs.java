/*
 * Holds a list of BirthdayWishesUser entries together with a total count that is set separately.
 * items stays null if it is never set.
 */
package com.nd.module_birthdaywishes.model;

import java.util.List;

/**
 * 给一个人送过祝福的人。
 */
public class BirthdayWishesBlessLogs {

    private int total;
    private List<BirthdayWishesUser> items;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<BirthdayWishesUser> getItems() {
        return items;
    }

    public void setItems(List<BirthdayWishesUser> items) {
        this.items = items;
    }
}
