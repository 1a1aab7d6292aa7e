/*
 * Array list capped at a fixed size. After each single-item add, items at the head are dropped
 * until the size is back at the limit. An optional listener hears about each insert, replacement
 * and trim, in the order they happen.
 */
package com.torsavio.chatroom.core.im.bean;

import java.util.ArrayList;

/**
 * 有上限的列表：加入后超出上限时从头部删去最早的项。增删改经 OnListChangeListener 通知。
 * 上限不大于 0 时不限。
 */
public class LimitList<T> extends ArrayList<T> {

    public interface OnListChangeListener {

        void onRemoved(int start, int count);

        void onAdded(int start, int count);

        void onSeted(int index);
    }

    private final int limit;
    private final OnListChangeListener listener;

    public LimitList(int limit) {
        this(limit, null);
    }

    public LimitList(int limit, OnListChangeListener listener) {
        this.limit = limit;
        this.listener = listener;
    }

    @Override
    public boolean add(T item) {
        // The listener sees the add first, at its pre-trim index, and then the removal. For
        // example, with limit 3 and 3 items, add reports onAdded(3,1), then trim reports
        // onRemoved(0,1).
        super.add(item);
        if (listener != null) {
            listener.onAdded(size() - 1, 1);
        }
        trim();
        return true;
    }

    @Override
    public void add(int index, T item) {
        super.add(index, item);
        if (listener != null) {
            listener.onAdded(index, 1);
        }
        // Inserting at index 0 of a full list removes the item just inserted.
        trim();
    }

    @Override
    public T set(int index, T item) {
        T old = super.set(index, item);
        if (listener != null) {
            listener.onSeted(index);
        }
        return old;
    }

    private void trim() {
        // A limit of 0 or less disables trimming.
        int over = limit > 0 ? size() - limit : 0;
        if (over > 0) {
            removeRange(0, over);
            if (listener != null) {
                listener.onRemoved(0, over);
            }
        }
    }
}
