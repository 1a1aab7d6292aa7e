/*
 * Pads each RecyclerView item equally on all four sides.
 */
package com.nd.sdp.relation.view.customview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 条目四周留出 space 像素的间隔。
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public SpaceItemDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Offsets of neighbours add up: with space 8, items are 16 px apart and 8 px from the list
        // edges.
        outRect.set(mSpace, mSpace, mSpace, mSpace);
    }
}
