/*
 * Spaces the rows of the apply list evenly, adding offsets only.
 */
package com.nd.sdp.livepush.imp.mapply.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.nd.sdp.livepush.R;

/**
 * 我的申请列表：每项上下留白
 */
public class MyApplySpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public MyApplySpacesItemDecoration(Context context) {
        space = context.getResources().getDimensionPixelSize(R.dimen.sl_list_item_space);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the first row gets top space, while every row gets bottom space, so each gap is one
        // space wide; e.g. 3 rows get space above row 0 and below each row.
        outRect.top = parent.getChildAdapterPosition(view) == 0 ? space : 0;
        outRect.bottom = space;
    }
}
