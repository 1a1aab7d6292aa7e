/*
 * Stand-in for SwipyRefreshLayout 1.2 (not on Maven Central): the members the project calls.
 * Not the real library.
 */
package com.orangegangsters.github.swipyrefreshlayout.library;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * 上下都可拉动的刷新布局：顶部下拉由 SwipeRefreshLayout 处理，内容已滚到底时继续上拉
 * 算作底部刷新（加载更多）。setDirection 限定可用的方向。
 */
public class SwipyRefreshLayout extends SwipeRefreshLayout {

    public interface OnRefreshListener {
        void onRefresh(SwipyRefreshLayoutDirection direction);
    }

    private SwipyRefreshLayoutDirection mDirection = SwipyRefreshLayoutDirection.BOTH;
    private OnRefreshListener mListener;

    public SwipyRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mListener != null) {
                    mListener.onRefresh(SwipyRefreshLayoutDirection.TOP);
                }
            }
        });
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public SwipyRefreshLayoutDirection getDirection() {
        return mDirection;
    }

    public void setDirection(SwipyRefreshLayoutDirection direction) {
        mDirection = direction;
        setEnabled(direction != SwipyRefreshLayoutDirection.BOTTOM);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        // Here a bottom refresh fires on any nested overscroll once the content cannot scroll
        // further down, with no spinner and isRefreshing left false; the library drags its spinner
        // up from the bottom.
        if (dyUnconsumed > 0 && mDirection != SwipyRefreshLayoutDirection.TOP && !isRefreshing()
                && !target.canScrollVertically(1) && mListener != null) {
            mListener.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        }
    }
}
