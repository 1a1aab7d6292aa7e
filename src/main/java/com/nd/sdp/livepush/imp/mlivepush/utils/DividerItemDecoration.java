/*
 * Draws dividers under the list rows with a paint coloured from resources. No item offsets are
 * added, so the lines are drawn on the rows' bottom edges.
 */
package com.nd.sdp.livepush.imp.mlivepush.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.nd.sdp.livepush.R;

/**
 * 在列表项之间画一条分割线
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();

    public DividerItemDecoration(Context context) {
        paint.setColor(ContextCompat.getColor(context, R.color.sl_divider));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Loops over the attached views and stops before the last one, so the bottom view on
        // screen gets no line.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            // Paint's default stroke width of 0 draws a one-pixel hairline, spanning the width
            // inside the list's horizontal padding.
            c.drawLine(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                    child.getBottom(), paint);
        }
    }
}
