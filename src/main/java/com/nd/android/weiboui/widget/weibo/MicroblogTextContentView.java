/*
 * Vertical block for a microblog's text. The visible top text comes first, then a secret box with
 * a type line and a content line, then a bottom text. The box and the bottom text start hidden.
 * Callers reach the public fields directly to fill them and toggle their visibility.
 */
package com.nd.android.weiboui.widget.weibo;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.android.weiboui.R;
import com.nd.android.weiboui.widget.ProTextView;

/**
 * 微博正文：公开的前段、隐藏部分（解锁条件或解开的内容）与公开的后段。
 */
public class MicroblogTextContentView extends LinearLayout {

    /**
     * Public so binding code can set text and a movement method on it directly.
     */
    public ProTextView mTvContent;
    /** 隐藏部分的框：条件与内容 */
    public LinearLayout mViewSecretDiaplay;
    public TextView mTvSecretType;
    public TextView mTvSecretContent;
    public ProTextView mBottomProTextView;

    public MicroblogTextContentView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        mTvContent = new ProTextView(context);
        mTvContent.setTextColor(getResources().getColor(R.color.weibo_text_primary));
        addView(mTvContent);
        // The secret box stacks the type line above the content line on a header-coloured
        // background.
        mViewSecretDiaplay = new LinearLayout(context);
        mViewSecretDiaplay.setOrientation(VERTICAL);
        mViewSecretDiaplay.setBackgroundColor(getResources().getColor(R.color.weibo_list_header_bg));
        mTvSecretType = new TextView(context);
        // Leaves a gap between text and any compound drawable a caller sets on the type line.
        mTvSecretType.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.weibo_drawable_padding));
        mTvSecretContent = new TextView(context);
        mViewSecretDiaplay.addView(mTvSecretType);
        mViewSecretDiaplay.addView(mTvSecretContent);
        mViewSecretDiaplay.setVisibility(GONE);
        addView(mViewSecretDiaplay);
        // Added last so it appears below the secret box.
        mBottomProTextView = new ProTextView(context);
        mBottomProTextView.setTextColor(getResources().getColor(R.color.weibo_text_primary));
        mBottomProTextView.setVisibility(GONE);
        addView(mBottomProTextView);
    }
}
