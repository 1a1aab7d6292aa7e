/*
 * Immutable pair of a tab's id and its display title, set once at construction.
 */
package com.nd.module_birthdaywishes.view.widget.tab;

/**
 * 一个标签页：id 与标题。
 */
public class TabData {

    public final String id;
    public final String title;

    public TabData(String id, String title) {
        this.id = id;
        this.title = title;
    }
}
