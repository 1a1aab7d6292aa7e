/*
 * A horizontal title bar that creates its back TextView in code, centred vertically and as tall as
 * the bar. The button does nothing until bindBackAction is called, because no click listener is
 * set before that.
 */
package com.nd.ele.android.exp.common.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.ele.android.exp.common.R;

/**
 * Title bar of the exam player's screens with a back button.
 */
public class ExpComSkinHeader extends LinearLayout {

    private final TextView mTvBack;

    public ExpComSkinHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        mTvBack = new TextView(context);
        // A fixed id, so the back button can be found with findViewById like a view from a layout.
        mTvBack.setId(R.id.tv_header_back);
        mTvBack.setText(R.string.ele_note_back);
        mTvBack.setTextColor(getResources().getColor(R.color.color14));
        // The padding is 32 raw pixels on each side and is not scaled by density.
        mTvBack.setPadding(32, 0, 32, 0);
        addView(mTvBack, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mTvBack.setGravity(Gravity.CENTER);
    }

    /**
     * The back button finishes activity.
     */
    public void bindBackAction(final Activity activity) {
        mTvBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }
}
