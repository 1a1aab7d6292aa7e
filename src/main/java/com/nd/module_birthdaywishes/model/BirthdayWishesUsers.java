/*
 * Holds one response for today's birthday people: the list of users, a tip text and the data's
 * update time, with plain getters and setters.
 */
package com.nd.module_birthdaywishes.model;

import java.util.Date;
import java.util.List;

/**
 * 今天过生日的人，服务端的提示语与数据时间。
 */
public class BirthdayWishesUsers {

    /**
     * May be null; the presenter passes the object on to its view only when this list is non-null.
     */
    private List<BirthdayWishesUser> items;
    private String tip;
    private Date update_time;

    public List<BirthdayWishesUser> getItems() {
        return items;
    }

    public void setItems(List<BirthdayWishesUser> items) {
        this.items = items;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public Date getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(Date update_time) {
        this.update_time = update_time;
    }
}
