/*
 * ReplacementSpan that draws its text over a rounded rectangle, with its own background and text
 * colours and padding on both sides. Padding and corner radius start at 0 and are set through the
 * setters before the text is measured or drawn.
 */
package com.nd.module_cloudalbum.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * 圆角背景的文字标签。
 */
public class RoundedBackgroundSpan extends ReplacementSpan {

    private final int mBackgroundColor;
    private final int mTextColor;
    private int mPadding;
    private float mCornerRadius;

    public RoundedBackgroundSpan(int backgroundColor, int textColor) {
        mBackgroundColor = backgroundColor;
        mTextColor = textColor;
    }

    public void setPadding(int padding) {
        mPadding = padding;
    }

    public void setCornerRadius(float cornerRadius) {
        mCornerRadius = cornerRadius;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The width is the measured text plus the padding on both sides. fm is left unchanged, so
        // the line keeps its normal height.
        return Math.round(paint.measureText(text, start, end)) + mPadding * 2;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The rectangle spans the full line height, from top to bottom, and its width matches the
        // value from getSize.
        RectF rect = new RectF(x, top, x + paint.measureText(text, start, end) + mPadding * 2, bottom);
        // The paint is shared with the rest of the text, so its colour is saved here and restored
        // after drawing.
        int color = paint.getColor();
        paint.setColor(mBackgroundColor);
        canvas.drawRoundRect(rect, mCornerRadius, mCornerRadius, paint);
        paint.setColor(mTextColor);
        canvas.drawText(text, start, end, x + mPadding, y, paint);
        paint.setColor(color);
    }
}
