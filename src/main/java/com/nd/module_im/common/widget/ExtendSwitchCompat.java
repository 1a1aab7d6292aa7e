/*
 * A switch that remembers its change listener, so code can set the checked state without firing
 * it, for example when showing a saved setting.
 */
package com.nd.module_im.common.widget;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * 开关：可由代码设置状态而不触发监听（显示已保存的状态时用）
 */
public class ExtendSwitchCompat extends SwitchCompat {

    private OnCheckedChangeListener mListener;

    public ExtendSwitchCompat(Context context) {
        super(context);
    }

    public ExtendSwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        // Kept here because setCheckedFromCode must reattach the same listener afterwards.
        mListener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    /**
     * 设置状态，不通知监听
     */
    public void setCheckedFromCode(boolean checked) {
        // Detaches, sets and reattaches in that order: the listener is missing only during
        // setChecked, so later user toggles still reach it.
        super.setOnCheckedChangeListener(null);
        setChecked(checked);
        super.setOnCheckedChangeListener(mListener);
    }
}
