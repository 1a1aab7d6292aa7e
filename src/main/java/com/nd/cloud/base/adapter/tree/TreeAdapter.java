/*
 * Flattens a tree of TreeItem into list rows for a ListView. It walks the top-level list
 * depth-first and includes a node's children only while that node is not hidden. The flat list is
 * rebuilt on construction and on every notifyDataSetChanged. Row views come from a
 * TreeAdapterViewGetter that receives the adapter, so it can read items and their level.
 */
package com.nd.cloud.base.adapter.tree;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 树形列表的适配器：按顺序列出顶层节点，展开的节点（hide 为 false）之后紧跟它的子节点。
 * 节点的展开状态或树改变后调用 notifyDataSetChanged 重新展开。每行的视图由 TreeAdapterViewGetter 给出。
 */
public class TreeAdapter<T extends TreeItem> extends BaseAdapter {

    public interface TreeAdapterViewGetter {
        View getView(TreeAdapter adapter, int position, View convertView, ViewGroup parent);
    }

    private final TreeList mDataSource;
    private final TreeAdapterViewGetter mViewGetter;
    /**
     * Rows as currently shown; every position used by the ListView indexes into this list.
     */
    private final List<TreeItem> mVisibleItems = new ArrayList<TreeItem>();

    public TreeAdapter(TreeList dataSource, TreeAdapterViewGetter viewGetter) {
        mDataSource = dataSource;
        mViewGetter = viewGetter;
        expand();
    }

    private void expand() {
        mVisibleItems.clear();
        // A null data source gives zero rows.
        if (mDataSource != null) {
            expand(mDataSource);
        }
    }

    /**
     * Pre-order walk: a node is added, then its children only when it is not hidden. Example: A
     * open, with children B (hidden, has child C) and D → rows A, B, D. C is left out even if C
     * itself is open.
     */
    private void expand(List<TreeItem> items) {
        for (TreeItem item : items) {
            mVisibleItems.add(item);
            if (!item.hide() && item.getChildren() != null) {
                expand(item.getChildren());
            }
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // Rebuilds the rows before notifying, so getCount and getItem already reflect new expand
        // state when the ListView asks.
        expand();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mVisibleItems.size();
    }

    @Override
    public T getItem(int position) {
        // Unchecked cast, so every node in the tree must be a T.
        return (T) mVisibleItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift whenever rows expand or collapse.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return mViewGetter.getView(this, position, convertView, parent);
    }
}
