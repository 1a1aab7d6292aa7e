/*
 * LinearLayoutManager whose layout pass catches an IndexOutOfBoundsException thrown by the base
 * layout and logs it, so the exception does not reach the caller.
 */
package com.nd.module_cloudalbum.ui.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

/**
 * 数据在布局中途变化时不让 RecyclerView 的越界异常打断页面。
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // Only IndexOutOfBoundsException is caught. Any other exception from the base layout
            // still propagates.
            Log.e("WrapContentLinearLayout", "onLayoutChildren: ", e);
        }
    }
}
