/*
 * Base for text adapters that only stores the Context given at construction for subclasses; the
 * item methods are left to them.
 */
package com.nd.social.wheelview.wheel.adapter;

import android.content.Context;

/**
 * 以文字显示各项的滚轮适配器
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    protected Context context;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }
}
