/*
 * Centered text view used as a list's empty-state placeholder; showEmpty sets the empty message
 * and makes the view visible.
 */
package com.nd.hy.android.lesson.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.nd.hy.android.lesson.R;

/**
 * 列表的状态：没有数据时显示提示。
 */
public class CommonStateView extends TextView {

    public CommonStateView(Context context) {
        // Delegates to the attribute constructor so the centering applies whichever constructor is
        // used.
        this(context, null);
    }

    public CommonStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void showEmpty() {
        setText(R.string.ele_lesson_empty);
        setVisibility(VISIBLE);
    }
}
