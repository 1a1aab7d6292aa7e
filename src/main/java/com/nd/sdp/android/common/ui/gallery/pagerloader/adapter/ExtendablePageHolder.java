package com.nd.sdp.android.common.ui.gallery.pagerloader.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;

import com.nd.sdp.android.common.ui.gallery.pagerloader.listener.OnGestureListener;

/**
 * Holds the views of one gallery page and shows a data item in them.
 */
public abstract class ExtendablePageHolder<T> {

    public final View itemView;
    int mPosition = -1;

    public ExtendablePageHolder(@NonNull View itemView) {
        this.itemView = itemView;
    }

    /**
     * @return the page's position in the pager, -1 while it is not in one
     */
    public int getAdapterPosition() {
        return mPosition;
    }

    public abstract void bindData(T data);

    /**
     * @return the view that the enter and exit transitions move
     */
    public abstract View getTrackView();

    public abstract void setOnGestureListener(@Nullable OnGestureListener onGestureListener);

    /**
     * The page became the current one.
     */
    public void onSelect() {
    }

    /**
     * The page stopped being the current one.
     */
    public void onScroll() {
    }

    /**
     * The page left the pager.
     */
    public void recycle() {
    }

    public FrameLayout getContainer() {
        return itemView instanceof FrameLayout ? (FrameLayout) itemView : null;
    }
}
