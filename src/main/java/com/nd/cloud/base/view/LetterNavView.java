/*
 * Draws 27 labels evenly down its height and maps each touch's y position to one of them. Down and
 * move events report the letter under the finger and remember it; up or cancel report that
 * remembered letter once and then forget it.
 */
package com.nd.cloud.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A-Z 与 # 的字母导航条：手指按住移动时报告经过的字母，抬起时报告最后的字母。
 */
public class LetterNavView extends View {

    public interface OnLetterChangedListener {
        /**
         * 手指按住经过字母
         */
        void onLetterChanging(String letter);

        /**
         * 手指在字母上抬起
         */
        void onLetterChanged(String letter);
    }

    /**
     * Index i occupies the i-th equal slice of the height, both when drawing and when mapping
     * touches.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterChangedListener mListener;
    private String mLetter;

    public LetterNavView(Context context) {
        this(context, null);
    }

    public LetterNavView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(0xFF3A86E8);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // Subtracting half of descent plus ascent centers the text vertically in its row,
            // because ascent is negative.
            canvas.drawText(LETTERS[i], getWidth() / 2f, row * i + row / 2 - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Guards against dividing by zero before the view is laid out.
        int height = Math.max(getHeight(), 1);
        // Example: with height 540 and y 100, 100 × 27 / 540 = 5, which gives F. Touches above or
        // below the view are clamped to A or #.
        int index = (int) (event.getY() * LETTERS.length / height);
        String letter = LETTERS[Math.max(0, Math.min(index, LETTERS.length - 1))];
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                mLetter = letter;
                if (mListener != null) {
                    mListener.onLetterChanging(letter);
                }
                // Returning true on down keeps the rest of the gesture coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mListener != null) {
                    // Falls back to the position under the finger when no down or move was seen
                    // first.
                    mListener.onLetterChanged(mLetter == null ? letter : mLetter);
                }
                mLetter = null;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
