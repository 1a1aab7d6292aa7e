/*
 * Fills one WheelView with text items through a text adapter and selects one of them. The numeric
 * overload turns a range into padded labels and then uses the list overload.
 */
package com.nd.sdp.android.common.ui.timepicker.view;

import android.content.Context;

import com.nd.social.wheelview.wheel.WheelView;
import com.nd.social.wheelview.wheel.adapter.TextWheelAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 设置一个滚轮的项与当前项
 */
public final class TimePickerViewHelper {

    private TimePickerViewHelper() {
    }

    /**
     * 项为 minValue 到 maxValue 的数（两位以内补零）加单位
     */
    public static void initOneWheelView(Context context, WheelView wheelView, int minValue, int maxValue,
                                        int currentIndex, String unit) {
        List<String> items = new ArrayList<>();
        for (int i = minValue; i <= maxValue; i++) {
            // Values below 100 get at least two digits, so with unit "分", 5 becomes "05分" and 100
            // becomes "100分".
            items.add((i < 100 ? String.format(Locale.US, "%02d", i) : String.valueOf(i)) + unit);
        }
        // currentIndex counts from minValue, so the value shown is minValue + currentIndex.
        initOneWheelView(context, wheelView, items, currentIndex);
    }

    public static void initOneWheelView(Context context, WheelView wheelView, List<String> items, int currentIndex) {
        TextWheelAdapter adapter = new TextWheelAdapter(context);
        adapter.setData(items);
        wheelView.setViewAdapter(adapter);
        // The adapter must be set before setCurrentItem, so the index refers to the new items.
        wheelView.setCurrentItem(currentIndex);
    }
}
