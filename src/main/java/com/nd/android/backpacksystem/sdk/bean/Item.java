/*
 * A plain serializable bean for one kind of item, read by MybagGridItemView to fill a grid cell.
 */
package com.nd.android.backpacksystem.sdk.bean;

import java.io.Serializable;

/**
 * 背包中的一种物品：名称、图标、数量与有效期（毫秒时间戳，0 为长期有效）。
 */
public class Item implements Serializable {

    private long item_id;
    private String name;
    /**
     * May be a relative path: MybagGridItemView passes it through ServerHostUtils.toServerUrl and
     * skips loading when it is null or empty.
     */
    private String icon;
    private int amount;
    /**
     * MybagGridItemView shows only values above 0 as a date; 0 or less leaves the date blank.
     */
    private long expire_time;

    public long getItem_id() {
        return item_id;
    }

    public void setItem_id(long item_id) {
        this.item_id = item_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public long getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(long expire_time) {
        this.expire_time = expire_time;
    }
}
