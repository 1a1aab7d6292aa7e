/*
 * Draws up to five adapter items centered on the current index, sizing and coloring each by its
 * distance from the center, and turns vertical drags into whole-row steps. Drags and
 * setCurrentItem share one path that clamps the index and notifies listeners only when the index
 * actually moves. Swapping the adapter clamps the index without notifying.
 */
package com.nd.cloud.base.view.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.nd.cloud.base.adapter.WheelNumberAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮：当前项居中，上下各显示两项；上下拖动一行的高度换一项。
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;

    private WheelNumberAdapter mAdapter;
    private int mCurrentItem;
    /**
     * Indexed by distance from the center; distances past the end of the array reuse its last
     * color.
     */
    private int[] mTextColors = new int[]{0xFF000000, 0xFF888888, 0xFFBBBBBB};
    private float mCurrentTextSize;
    private float mTextSize;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<OnWheelChangedListener>();
    private float mLastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(20, 14);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setViewAdapter(WheelNumberAdapter adapter) {
        mAdapter = adapter;
        // Clamps without notifying listeners: a day index of 30 becomes 27 when the new adapter
        // has 28 items, and it becomes 0 when there are no items.
        if (mCurrentItem >= getItemsCount()) {
            mCurrentItem = Math.max(getItemsCount() - 1, 0);
        }
        invalidate();
    }

    /**
     * @param current 当前项的颜色
     * @param other   其余项的颜色
     */
    public void setTextColor(int current, int other) {
        // Both outer positions share the second color.
        mTextColors = new int[]{current, other, other};
        invalidate();
    }

    /**
     * @param colors 当前项、相邻项、再外一项的颜色
     */
    public void setTextColor(int[] colors) {
        mTextColors = colors;
        invalidate();
    }

    /**
     * @param current 当前项的字号（sp）
     * @param other   其余项的字号（sp）
     */
    public void setTextSize(int current, int other) {
        mCurrentTextSize = sp(current);
        mTextSize = sp(other);
        // Row height follows the current-item text size, so the view must be measured again.
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * 超出范围的值取最近的项；改变时通知监听。
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        // Without an adapter, or with no items, the index stays as it is.
        if (count == 0) {
            return;
        }
        index = Math.max(0, Math.min(index, count - 1));
        if (index != mCurrentItem) {
            int old = mCurrentItem;
            mCurrentItem = index;
            invalidate();
            // Listeners run after the new index is stored, so getCurrentItem inside a callback
            // already returns the new value.
            for (OnWheelChangedListener listener : mChangingListeners) {
                listener.onChanged(this, old, index);
            }
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    private int getItemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private float sp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    private int rowHeight() {
        // Twice the current-item text size; for example, 20 sp at density 2 gives 40 px text and
        // 80 px rows.
        return (int) (mCurrentTextSize * 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Asks for five rows of height; resolveSize lets an exact or smaller limit from the parent
        // win.
        setMeasuredDimension(width, resolveSize(rowHeight() * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        int row = rowHeight();
        // Rows are placed from the view's center, so the current item sits in the middle however
        // tall the view turns out.
        float centerY = getHeight() / 2f;
        for (int offset = -VISIBLE_ITEMS / 2; offset <= VISIBLE_ITEMS / 2; offset++) {
            int index = mCurrentItem + offset;
            // Positions before the first item or after the last are left blank; for example, item
            // 0 has nothing drawn above it.
            if (index < 0 || index >= count) {
                continue;
            }
            int distance = Math.abs(offset);
            // The Math.min guards against a color array shorter than three entries.
            mPaint.setColor(mTextColors[Math.min(distance, mTextColors.length - 1)]);
            mPaint.setTextSize(distance == 0 ? mCurrentTextSize : mTextSize);
            float baseline = centerY + offset * row - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(mAdapter.getItemText(index), getWidth() / 2f, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                // Stops a scrolling parent from taking over a drag that starts on the wheel.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging up gives positive steps and moves to later items. Example: with 80 px
                // rows, last y 300 and current y 120, 180 / 80 gives 2 steps; last y moves by 160
                // to 140, keeping the 20 px remainder for the next move.
                int steps = (int) ((mLastY - event.getY()) / rowHeight());
                if (steps != 0) {
                    mLastY -= steps * rowHeight();
                    // setCurrentItem clamps, so dragging past either end stops at the first or
                    // last item.
                    setCurrentItem(mCurrentItem + steps);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
