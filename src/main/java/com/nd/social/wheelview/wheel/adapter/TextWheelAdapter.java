/*
 * Adapter over a list of strings, each shown by its index.
 */
package com.nd.social.wheelview.wheel.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 项为给定文字的滚轮适配器
 */
public class TextWheelAdapter extends AbstractWheelTextAdapter {

    private List<String> mData = new ArrayList<>();

    public TextWheelAdapter(Context context) {
        super(context);
    }

    public void setData(List<String> data) {
        // Null becomes an empty list; a non-null list is kept by reference, so later changes to it
        // appear on the next draw.
        mData = data == null ? new ArrayList<String>() : data;
    }

    @Override
    public int getItemsCount() {
        return mData.size();
    }

    @Override
    public CharSequence getItemText(int index) {
        // Out-of-range indices, including the negative ones WheelView asks for near the top, give
        // null.
        return index >= 0 && index < mData.size() ? mData.get(index) : null;
    }
}
