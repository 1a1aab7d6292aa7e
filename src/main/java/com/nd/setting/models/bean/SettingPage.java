/*
 * A settings page made of ordered groups, plus metadata strings (name, title, timestamps,
 * description, locale) that are stored as given without parsing. The add methods append groups at
 * the end, and the list field is final, so code that fills a page can keep adding items to
 * lastCategory(). getCategories returns the live list.
 */
package com.nd.setting.models.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 一个设置页：若干组设置项。
 */
public class SettingPage implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String title;
    private String createdAt;
    private String updatedAt;
    private String description;
    private String locale;
    private final List<SettingCategory> categories = new ArrayList<SettingCategory>();

    /**
     * Adds a group with a null name and returns that new group rather than the page, so the caller
     * can fill it directly.
     */
    public SettingCategory addEmptyCategory() {
        return addCategory(new SettingCategory());
    }

    /**
     * Returns the argument itself, so the same object is both in the list and in the caller's
     * hands.
     */
    public SettingCategory addCategory(SettingCategory category) {
        categories.add(category);
        return category;
    }

    /**
     * @return 最后一组，没有组时先加一个空组
     */
    public SettingCategory lastCategory() {
        // Creating the group lazily means the first item added to an empty page gets a group
        // without the caller checking. For example, on an empty page the first call adds one
        // unnamed group and returns it, and a second call returns that same group.
        if (categories.isEmpty()) {
            return addEmptyCategory();
        }
        return categories.get(categories.size() - 1);
    }

    public List<SettingCategory> getCategories() {
        return categories;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }
}
