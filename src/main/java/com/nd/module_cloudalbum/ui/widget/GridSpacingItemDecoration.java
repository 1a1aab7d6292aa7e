/*
 * Item decoration that divides a fixed spacing dimension among grid columns, using each item's
 * adapter position to find its column and row.
 */
package com.nd.module_cloudalbum.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.nd.module_cloudalbum.R;

/**
 * 网格的等宽间距：每列分得相同的左右间距，includeEdge 时外边也留间距。
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpanCount;
    private final int mSpacing;
    private final boolean mIncludeEdge;

    public GridSpacingItemDecoration(Context context, int spanCount, boolean includeEdge) {
        mSpanCount = spanCount;
        mSpacing = context.getResources().getDimensionPixelSize(R.dimen.cloudalbum_staggered_grid_spacing_item_decoration);
        mIncludeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % mSpanCount;
        if (mIncludeEdge) {
            // Example with 3 columns and spacing 30: the left/right insets are 30/10, 20/20 and
            // 10/30. Every gap and both outer edges therefore come to 30. Only the first row gets
            // a top inset, and every item gets a bottom inset.
            outRect.left = mSpacing - column * mSpacing / mSpanCount;
            outRect.right = (column + 1) * mSpacing / mSpanCount;
            if (position < mSpanCount) {
                outRect.top = mSpacing;
            }
            outRect.bottom = mSpacing;
        } else {
            // With the same 3 columns and spacing 30, the insets are 0/20, 10/10 and 20/0. Inner
            // gaps come to 30 and the outer edges to 0. Rows after the first get a top inset.
            outRect.left = column * mSpacing / mSpanCount;
            outRect.right = mSpacing - (column + 1) * mSpacing / mSpanCount;
            if (position >= mSpanCount) {
                outRect.top = mSpacing;
            }
        }
    }
}
