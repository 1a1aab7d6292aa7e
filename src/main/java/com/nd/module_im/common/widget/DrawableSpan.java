/*
 * Draws a Drawable in place of a text range, centres it on the text's vertical middle, and widens
 * the line's metrics when the drawable is taller than the text.
 */
package com.nd.module_im.common.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

/**
 * 文字中的图标，与文字行垂直居中；图标须已设好 bounds
 */
public class DrawableSpan extends ReplacementSpan {

    private final Drawable drawable;

    public DrawableSpan(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            Paint.FontMetricsInt textFm = paint.getFontMetricsInt();
            int textCenter = (textFm.ascent + textFm.descent) / 2;
            int half = drawable.getBounds().height() / 2;
            // Worked example: ascent -20 and descent 6 give a centre of -7; a 30 px tall drawable
            // has a half of 15, so ascent becomes min(-20, -22) = -22 and descent becomes max(6,
            // 8) = 8.
            fm.ascent = Math.min(textFm.ascent, textCenter - half);
            fm.descent = Math.max(textFm.descent, textCenter + half);
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        // The width is bounds.right, so any left offset in the bounds adds space before the
        // drawable.
        return drawable.getBounds().right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Uses the same centre as getSize: with the numbers above, transY is y - 7 - 15, which
        // puts the drawable's top 22 px above the baseline and matches the enlarged ascent.
        int transY = y + (fm.ascent + fm.descent) / 2 - drawable.getBounds().height() / 2;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
