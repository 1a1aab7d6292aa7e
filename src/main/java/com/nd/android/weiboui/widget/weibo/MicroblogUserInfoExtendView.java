/*
 * Horizontal row of three small secondary-coloured texts in a fixed order: time, source, then
 * circle. Callers fill each public field.
 */
package com.nd.android.weiboui.widget.weibo;

import android.content.Context;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.android.weiboui.R;

/**
 * 微博头部名字下方的一行：发布时间、来源与所在圈子。
 */
public class MicroblogUserInfoExtendView extends LinearLayout {

    public TextView mTvTime;
    public TextView mTvFrom;
    public TextView mTvCircle;

    public MicroblogUserInfoExtendView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        // Creation order is screen order, since addText appends each view.
        mTvTime = addText(context);
        mTvFrom = addText(context);
        mTvCircle = addText(context);
    }

    /**
     * Creates one styled text, appends it with a right margin, and returns it so the caller can
     * keep a reference.
     */
    private TextView addText(Context context) {
        TextView text = new TextView(context);
        text.setTextColor(getResources().getColor(R.color.weibo_text_secondary));
        // getDimension already returns pixels, so the unit must be PX to avoid scaling the size
        // twice.
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.fontsize5));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.rightMargin = getResources().getDimensionPixelOffset(R.dimen.weibo_margin_normal);
        addView(text, lp);
        return text;
    }
}
