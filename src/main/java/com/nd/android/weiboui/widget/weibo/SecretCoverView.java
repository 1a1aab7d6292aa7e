/*
 * Semi-transparent black overlay with white centred text and a lock icon above it. It is placed
 * over a secret attachment to show its unlock condition.
 */
package com.nd.android.weiboui.widget.weibo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.nd.android.weiboui.R;

/**
 * 盖在隐私附件上的遮罩，写着解锁的条件。
 */
public class SecretCoverView extends TextView {

    public SecretCoverView(Context context) {
        this(context, null);
    }

    public SecretCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // Alpha 0xCC is about 80 percent opacity, so the image behind stays faintly visible.
        setBackgroundColor(0xCC000000);
        setTextColor(0xFFFFFFFF);
        setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.jurisdictionl_icon_text_show_locking, 0, 0);
    }

    public void setTipText(String tip) {
        setText(tip);
    }

    public void setTipText(int resId) {
        setText(resId);
    }
}
