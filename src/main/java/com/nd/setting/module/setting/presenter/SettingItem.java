/*
 * A row model for the settings list. It holds an immutable type and payload, plus mutable flags
 * that the list code sets for layout: first or last in its group, and whether to show the left
 * icon.
 */
package com.nd.setting.module.setting.presenter;

/**
 * 设置列表的一行：type 1 为组（data 是 SettingCategory），2 为设置项（data 是 SettingCategoryItem）。
 */
public class SettingItem {

    public static final int TYPE_CATEGORY = 1;
    public static final int TYPE_ITEM = 2;

    private final int type;
    /**
     * Readers cast this according to type. Nothing here checks that the payload matches the type.
     */
    private final Object data;
    private boolean firstItem;
    private boolean lastItem;
    /**
     * Read by the adapter's bind step to show or hide the icon, and to decide whether to load it.
     */
    private boolean showLeftIcon;

    public SettingItem(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }

    public boolean isFirstItem() {
        return firstItem;
    }

    public void setFirstItem(boolean firstItem) {
        this.firstItem = firstItem;
    }

    public boolean isLastItem() {
        return lastItem;
    }

    public void setLastItem(boolean lastItem) {
        this.lastItem = lastItem;
    }

    public boolean isShowLeftIcon() {
        return showLeftIcon;
    }

    public void setShowLeftIcon(boolean showLeftIcon) {
        this.showLeftIcon = showLeftIcon;
    }
}
