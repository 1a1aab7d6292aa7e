/*
 * Draws a grey full ring and, on top of it, a blue arc that starts at twelve o'clock. The arc
 * sweeps 360 degrees times progress over max, inside the view's bounds inset by 4 pixels.
 */
package com.nd.ele.android.exp.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring filled clockwise by the share of progress in max.
 */
public class RingProgressBar extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private long mProgress;
    private long mMax = 100;

    public RingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(6);
    }

    public void setProgress(long progress, long max) {
        mProgress = progress;
        // A max of zero or less becomes 1, so the division in onDraw never divides by zero.
        mMax = max <= 0 ? 1 : max;
        invalidate();
    }

    public long getProgress() {
        return mProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The 4-pixel inset keeps the 6-pixel stroke, which is centred on the oval, from being
        // clipped at the view's edges.
        mOval.set(4, 4, getWidth() - 4, getHeight() - 4);
        mPaint.setColor(0xFFDDDDDD);
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        mPaint.setColor(0xFF38ADFF);
        // Progress above max is capped. For example, 30 of 120 sweeps 90 degrees, and 150 of 120
        // sweeps the full 360.
        canvas.drawArc(mOval, -90, 360f * Math.min(mProgress, mMax) / mMax, false, mPaint);
    }
}
