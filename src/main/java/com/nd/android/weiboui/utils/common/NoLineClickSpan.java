/*
 * Clickable text span that keeps the default link styling but drops the underline.
 */
package com.nd.android.weiboui.utils.common;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * 没有下划线的可点文字，点击由子类处理。
 */
public abstract class NoLineClickSpan extends ClickableSpan {

    protected final String mText;

    public NoLineClickSpan(String text) {
        mText = text;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super applies the link colour and underline first; only the underline is then turned
        // off.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
