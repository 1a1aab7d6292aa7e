/*
 * Holds the groups of shortcut entries in a final, live list that callers fill directly through
 * getCategories.
 */
package com.nd.setting.models.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 可加到桌面的快捷方式，分组。
 */
public class ShortcutInfo {

    private final List<SettingCategory> categories = new ArrayList<SettingCategory>();

    public List<SettingCategory> getCategories() {
        return categories;
    }
}
