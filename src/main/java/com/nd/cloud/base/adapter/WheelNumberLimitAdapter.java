/*
 * Wheel adapter that shows the given strings as labels, capped at count entries.
 */
package com.nd.cloud.base.adapter;

import android.content.Context;

import java.util.List;

/**
 * 滚轮的限定项：只显示给定的前 count 个值。
 */
public class WheelNumberLimitAdapter extends WheelNumberAdapter {

    private final List<String> mItems;
    private final int mCount;

    public WheelNumberLimitAdapter(Context ctx, List<String> items, int count) {
        // The base range 0..count is passed on, but both overrides here ignore it.
        super(ctx, 0, count);
        mItems = items;
        // Example: count 5 with 3 items → 3 labels; null items → 0, so no index is valid.
        mCount = Math.min(count, items == null ? 0 : items.size());
    }

    @Override
    public int getItemsCount() {
        return mCount;
    }

    @Override
    public String getItemText(int index) {
        return mItems.get(index);
    }
}
