/*
 * Custom View that draws a vertical column of adapter texts around a selected index and changes
 * that index by touch. Its state is the adapter, the current index and the visible count: onDraw
 * lays rows at fixed pixel heights from the centre, and each index change, whether by drag, tap or
 * code, goes through setCurrentItem, which clamps the value and notifies listeners. There is no
 * animated scroll; a drag moves the selection one whole row at a time.
 */
package com.nd.social.wheelview.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.nd.social.wheelview.wheel.adapter.WheelViewAdapter;
import com.nd.social.wheelview.wheel.listener.OnWheelChangedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮：竖排显示若干项，当前项居中高亮；上下拖动或点按上下的项改变当前项。
 */
public class WheelView extends View {

    private WheelViewAdapter mAdapter;
    /**
     * onDraw shows count/2 rows on each side of the centre, so an even count such as 4 draws 5
     * rows.
     */
    private int mVisibleItems = 5;
    private int mCurrentItem;
    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Fixed 36dp row height, e.g. 108 px at density 3; measuring, drawing and touch all step in
     * this unit.
     */
    private final int mItemHeight;
    /**
     * mLastY is the drag anchor, moved in whole rows; mDownY is where the gesture began, used to
     * tell taps from drags.
     */
    private float mLastY;
    private float mDownY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mItemHeight = (int) (36 * density);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setVisibleItems(int count) {
        mVisibleItems = count;
        requestLayout();
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        mAdapter = adapter;
        // Pulls the index into a shorter adapter without notifying listeners; with an empty or
        // null adapter it becomes 0.
        if (mCurrentItem >= getItemsCount()) {
            mCurrentItem = Math.max(0, getItemsCount() - 1);
        }
        invalidate();
    }

    public WheelViewAdapter getViewAdapter() {
        return mAdapter;
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * 设置当前项（限于项的范围内）；改变时通知监听者
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        // With no items the call does nothing, not even a redraw.
        if (count == 0) {
            return;
        }
        // Clamps into 0 to count-1, e.g. 12 with 10 items becomes 9.
        index = Math.max(0, Math.min(count - 1, index));
        if (index != mCurrentItem) {
            int old = mCurrentItem;
            mCurrentItem = index;
            // Listeners are called on a copy so they may add or remove listeners meanwhile; they
            // hear only actual changes.
            for (OnWheelChangedListener listener : new ArrayList<>(mChangingListeners)) {
                listener.onChanged(this, old, index);
            }
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.remove(listener);
    }

    private int getItemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Preferred width is five times the text size, e.g. 48 px text gives 240 px; resolveSize
        // lets the parent's spec override it.
        int width = resolveSize((int) (mTextPaint.getTextSize() * 5), widthMeasureSpec);
        // Preferred height fits exactly mVisibleItems rows.
        int height = resolveSize(mItemHeight * mVisibleItems, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int centerY = getHeight() / 2;
        int half = mVisibleItems / 2;
        for (int offset = -half; offset <= half; offset++) {
            // Near either end the index runs out of range; the adapter must answer null for such
            // indices, as TextWheelAdapter does, and those rows are skipped.
            CharSequence text = mAdapter == null ? null : mAdapter.getItemText(mCurrentItem + offset);
            if (text == null) {
                continue;
            }
            mTextPaint.setColor(offset == 0 ? Color.BLACK : Color.GRAY);
            // Ascent is negative, so subtracting half of descent plus ascent centres the glyphs on
            // the row's midpoint.
            float baseline = centerY + offset * mItemHeight - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
            canvas.drawText(text.toString(), getWidth() / 2f, baseline, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                mDownY = event.getY();
                // Returning true on down is needed to receive the move and up events that follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Truncation counts whole rows only: dragging up 80 px with 36 px rows gives 2
                // steps, and since mLastY moves by exactly 72 the leftover 8 px stays pending.
                int steps = (int) ((mLastY - event.getY()) / mItemHeight);
                if (steps != 0) {
                    mLastY -= steps * mItemHeight;
                    setCurrentItem(mCurrentItem + steps);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Moves under a quarter row from the down point count as taps.
                if (Math.abs(event.getY() - mDownY) < mItemHeight / 4f) {
                    // a tap on an item above or below the centre selects it
                    int offset = Math.round((event.getY() - getHeight() / 2f) / mItemHeight);
                    setCurrentItem(mCurrentItem + offset);
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
