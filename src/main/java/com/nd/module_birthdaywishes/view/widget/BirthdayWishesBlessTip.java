/*
 * A horizontal bar that builds its own single-line TextView in code, with fixed warm background
 * and text colours. It shows a tip that either ends in an ellipsis or scrolls.
 */
package com.nd.module_birthdaywishes.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 祝福提示条：一行提示语，可滚动显示。
 */
public class BirthdayWishesBlessTip extends LinearLayout {

    private final TextView mTvTip;

    public BirthdayWishesBlessTip(Context context) {
        this(context, null);
    }

    public BirthdayWishesBlessTip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(255, 243, 224));
        // Converts 8dp to pixels; the vertical padding is 8dp and the horizontal padding is twice
        // that, 16dp.
        int padding = (int) (getResources().getDisplayMetrics().density * 8);
        setPadding(padding * 2, padding, padding * 2, padding);
        mTvTip = new TextView(context);
        mTvTip.setTextColor(Color.rgb(230, 81, 0));
        mTvTip.setSingleLine(true);
        addView(mTvTip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * @param tip    提示语
     * @param scroll 过长时是否滚动显示
     */
    public void setData(String tip, boolean scroll) {
        mTvTip.setText(tip);
        mTvTip.setEllipsize(scroll ? TextUtils.TruncateAt.MARQUEE : TextUtils.TruncateAt.END);
        // A marquee TextView only scrolls while it is selected, so the selection follows the
        // scroll flag. With scroll false, text that is too long is cut with an ellipsis at the
        // end.
        mTvTip.setSelected(scroll);
    }
}
