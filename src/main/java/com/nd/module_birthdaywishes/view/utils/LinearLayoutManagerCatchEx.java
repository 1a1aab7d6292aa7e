/*
 * Linear layout manager for RecyclerView that behaves like the stock one except that an
 * IndexOutOfBoundsException thrown while laying out children is logged and swallowed instead of
 * propagating.
 */
package com.nd.module_birthdaywishes.view.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;

public class LinearLayoutManagerCatchEx extends LinearLayoutManager {
    private static final String TAG = LinearLayoutManagerCatchEx.class.getSimpleName();

    public LinearLayoutManagerCatchEx(Context context) {
        super(context);
    }

    public LinearLayoutManagerCatchEx(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public LinearLayoutManagerCatchEx(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // When the exception is caught, that layout pass is abandoned as it stands; only the
        // exception message is logged, at info level.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.i(TAG, e.getMessage());
        }
    }
}
