/*
 * Serves two-digit number labels for a wheel over a half-open range from min up to but not
 * including max.
 */
package com.nd.cloud.base.adapter;

import android.content.Context;

/**
 * 滚轮的数字项：min 到 max-1，两位数显示（如 0 到 24 为 "00" 到 "23"）。
 */
public class WheelNumberAdapter {

    protected final Context mContext;
    private final int mMin;
    private final int mMax;

    public WheelNumberAdapter(Context ctx, int min, int max) {
        mContext = ctx;
        mMin = min;
        mMax = max;
    }

    public int getItemsCount() {
        // Example: 0 and 24 → 24 items; a max below min → 0 items instead of a negative count.
        return Math.max(mMax - mMin, 0);
    }

    public String getItemText(int index) {
        // Zero-padded to two digits: min 0, index 5 → "05". Values of 100 or more print in full.
        return String.format("%02d", mMin + index);
    }
}
