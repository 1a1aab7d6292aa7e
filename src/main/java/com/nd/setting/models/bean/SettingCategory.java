/*
 * One group of setting items with an optional name, which is null when the no-arg constructor is
 * used. addItem returns this so calls can be chained. getItems hands out the live list, so a
 * caller that changes it changes the group.
 */
package com.nd.setting.models.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 设置页中的一组，可有组名。
 */
public class SettingCategory implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String name;
    private final List<SettingCategoryItem> items = new ArrayList<SettingCategoryItem>();

    public SettingCategory() {
        this(null);
    }

    public SettingCategory(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public SettingCategory addItem(SettingCategoryItem item) {
        items.add(item);
        return this;
    }

    public List<SettingCategoryItem> getItems() {
        return items;
    }
}
