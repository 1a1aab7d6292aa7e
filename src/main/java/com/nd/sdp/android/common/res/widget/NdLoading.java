/*
 * A vertical, centered spinner above a line of text, built in code and hidden until startLoading
 * shows the spinner with empty text. updateProgress writes a percentage without touching the
 * spinner. finishLoading hides the spinner and either keeps the view up with a tip or hides the
 * whole view.
 */
package com.nd.sdp.android.common.res.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载提示：转圈与百分比。startLoading 显示，updateProgress 更新百分比，finishLoading 收起。
 */
public class NdLoading extends LinearLayout {

    private final ProgressBar mProgressBar;
    private final TextView mTvText;

    public NdLoading(Context context) {
        this(context, null);
    }

    public NdLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mProgressBar = new ProgressBar(context);
        mProgressBar.setIndeterminate(true);
        addView(mProgressBar);
        mTvText = new TextView(context);
        mTvText.setGravity(Gravity.CENTER);
        addView(mTvText);
        setVisibility(GONE);
    }

    public void startLoading() {
        mTvText.setText("");
        mProgressBar.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }

    /**
     * @param current 已加载的字节数
     * @param total   总字节数，不大于 0 时不更新
     */
    public void updateProgress(long current, long total) {
        if (total <= 0) {
            return;
        }
        // This shows the view even if startLoading was never called, while the spinner keeps
        // whatever visibility it last had.
        setVisibility(VISIBLE);
        // current is capped at total, so the text never goes past 100%. For example, 512 of 2048
        // gives 51200/2048 = 25%, and 3000 of 2048 gives 100%.
        mTvText.setText((int) (Math.min(current, total) * 100 / total) + "%");
    }

    /**
     * 收起转圈。
     *
     * @param showTip 为 true 时留下提示文字 tip（如加载失败的原因）
     * @param tip     提示文字
     */
    public void finishLoading(boolean showTip, String tip) {
        mProgressBar.setVisibility(GONE);
        // An empty tip counts as no tip, so the view is hidden.
        if (showTip && !TextUtils.isEmpty(tip)) {
            mTvText.setText(tip);
            setVisibility(VISIBLE);
        } else {
            mTvText.setText("");
            setVisibility(GONE);
        }
    }
}
