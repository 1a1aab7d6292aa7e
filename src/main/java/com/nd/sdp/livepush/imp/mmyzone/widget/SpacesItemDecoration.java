/*
 * Pads every item of a RecyclerView list on its left, right and bottom by one dimension resource.
 */
package com.nd.sdp.livepush.imp.mmyzone.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.nd.sdp.livepush.R;

/**
 * 我的直播列表：每项左右和下方留白
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpacesItemDecoration(Context context) {
        space = context.getResources().getDimensionPixelSize(R.dimen.sl_list_item_space);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Top is left untouched, so stacked items are separated by exactly one space, the bottom
        // gap of the item above.
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
    }
}
