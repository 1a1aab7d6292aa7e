package com.nd.ele.android.exp.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.ele.android.exp.common.R;

/**
 * Covers a screen while its data loads, or with a tip (icon, message, tap to retry) when loading
 * failed; gone once the data is shown.
 */
public class LoadingAndTipView extends FrameLayout {

    private final View mLoading;
    private final View mTip;
    private final ImageView mIvTip;
    private final TextView mTvTip;

    public LoadingAndTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.ele_exp_common_view_loading_and_tip, this);
        setBackgroundColor(0xFFFFFFFF);
        setClickable(true);
        mLoading = findViewById(R.id.pb_loading_and_tip);
        mTip = findViewById(R.id.ll_tip);
        mIvTip = (ImageView) findViewById(R.id.iv_tip);
        mTvTip = (TextView) findViewById(R.id.tv_tip);
    }

    public void showLoadingView() {
        setVisibility(VISIBLE);
        mLoading.setVisibility(VISIBLE);
        mTip.setVisibility(GONE);
    }

    public void dismissLoadingView() {
        setVisibility(GONE);
    }

    /**
     * @param listener called when the tip is tapped
     */
    public void showTipView(int drawableId, String message, OnClickListener listener) {
        setVisibility(VISIBLE);
        mLoading.setVisibility(GONE);
        mTip.setVisibility(VISIBLE);
        mIvTip.setImageResource(drawableId);
        mTvTip.setText(message);
        mTip.setOnClickListener(listener);
    }
}
