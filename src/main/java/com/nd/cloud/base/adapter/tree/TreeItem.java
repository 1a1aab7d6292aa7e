/*
 * Tree node that carries its own child list, an indent level and a collapsed flag, used by the
 * tree adapter to decide which rows to show. The child list is created on first add.
 */
package com.nd.cloud.base.adapter.tree;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 树的节点：子节点、层级（决定缩进）与是否收起。新节点是收起的，没有子节点列表。
 * 这些显示状态不随对象传送（transient）。
 */
public class TreeItem implements Serializable {

    /**
     * 是否收起子节点
     */
    public transient boolean hide = true;
    /**
     * Transient fields come back as 0, null and false after deserialization because initializers
     * of a Serializable class are not rerun. A deserialized node is therefore expanded, at level
     * 0, with no child list.
     */
    private transient int mLevel;
    private transient List<TreeItem> mChildren;

    public boolean hide() {
        return hide;
    }

    public void hide(boolean hide) {
        this.hide = hide;
    }

    public void toggleHide() {
        hide = !hide;
    }

    public int level() {
        return mLevel;
    }

    /**
     * Only stored here; nothing in the node computes the level from its position in the tree.
     */
    public void level(int level) {
        mLevel = level;
    }

    /**
     * @return 子节点，从未加过子节点时为 null
     */
    public List<TreeItem> getChildren() {
        return mChildren;
    }

    public void addChild(TreeItem item) {
        children().add(item);
    }

    public void addChild(int index, TreeItem item) {
        children().add(index, item);
    }

    public void addChildren(List<? extends TreeItem> items) {
        if (items != null) {
            children().addAll(items);
        }
    }

    /**
     * Empties an existing list but keeps it, so afterwards getChildren returns an empty list
     * rather than null.
     */
    public void clear() {
        if (mChildren != null) {
            mChildren.clear();
        }
    }

    /**
     * Creates the list on first use, so every add method works on a fresh node.
     */
    private List<TreeItem> children() {
        if (mChildren == null) {
            mChildren = new ArrayList<TreeItem>();
        }
        return mChildren;
    }
}
