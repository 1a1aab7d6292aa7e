/*
 * Replaces the drawing of a code range with one emoji string in a fixed box. getSize reserves
 * mWidth pixels and raises the line's ascent so that an mHeight-tall emoji fits. draw paints the
 * emoji centred horizontally on the text baseline.
 */
package com.nd.android.sdp.im.common.emotion.library;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * 盖在表情代码（如 "[微笑]"）上的 span：按给定大小画出表情，文本中仍保留代码。
 */
public class EmotionSpan extends ReplacementSpan {

    private final String mEmoji;
    private final int mWidth;
    private final int mHeight;

    EmotionSpan(String emoji, int width, int height) {
        mEmoji = emoji;
        mWidth = width;
        mHeight = height;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            Paint.FontMetricsInt textFm = paint.getFontMetricsInt();
            // Example: text ascent -30 and descent 8 (38 px tall) with mHeight 48 give extra 10,
            // so the ascent becomes -40; when the emoji is shorter than the text, extra is clamped
            // to 0 and the line keeps its height.
            int extra = mHeight - (textFm.descent - textFm.ascent);
            fm.ascent = textFm.ascent - Math.max(extra, 0);
            fm.descent = textFm.descent;
            fm.top = Math.min(fm.ascent, textFm.top);
            fm.bottom = textFm.bottom;
        }
        return mWidth;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        float textSize = paint.getTextSize();
        // The emoji is drawn at 85% of the box height; the paint is shared with the surrounding
        // text, so its size is restored afterwards.
        paint.setTextSize(mHeight * 0.85f);
        float emojiWidth = paint.measureText(mEmoji);
        // Centring example: mWidth 48 and an emoji measured at 40 start the drawing 4 px right of
        // x.
        canvas.drawText(mEmoji, x + (mWidth - emojiWidth) / 2, y, paint);
        paint.setTextSize(textSize);
    }
}
