/*
 * Contract through which a WheelView reads how many items there are and the text of each by index.
 */
package com.nd.social.wheelview.wheel.adapter;

/**
 * 滚轮的项
 */
public interface WheelViewAdapter {

    int getItemsCount();

    CharSequence getItemText(int index);
}
