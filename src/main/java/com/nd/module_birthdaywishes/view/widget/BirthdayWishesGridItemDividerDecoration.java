/*
 * Draws grid lines for a RecyclerView. It reserves a strip on the right and bottom of every child
 * and paints those strips in one colour.
 */
package com.nd.module_birthdaywishes.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格的分隔线：每格右边与下边各留一条线。
 */
public class BirthdayWishesGridItemDividerDecoration extends RecyclerView.ItemDecoration {

    private final int mDividerSize;
    private final Paint mPaint = new Paint();

    /**
     * @param dividerDp 线宽（dp）
     * @param colorRes  线的颜色
     */
    public BirthdayWishesGridItemDividerDecoration(Context context, int dividerDp, int colorRes) {
        // Converts dp to pixels, rounding down but never below 1. At density 0.75 and 1dp the raw
        // value 0 becomes 1 pixel.
        mDividerSize = Math.max(1, (int) (context.getResources().getDisplayMetrics().density * dividerDp));
        mPaint.setColor(ContextCompat.getColor(context, colorRes));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only right and bottom space is reserved, so cells in the first row and column get no
        // line on their top or left edge.
        outRect.set(0, 0, mDividerSize, mDividerSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The right strip runs down to bottom plus the line width, so it also fills the corner
            // square where the two strips meet.
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + mDividerSize, child.getBottom() + mDividerSize, mPaint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mDividerSize, mPaint);
        }
    }
}
