/*
 * Tracks list growth across scroll events to request pages. The loading flag turns false once the
 * item count grows and turns true again when a page is requested.
 */
package com.nd.sdp.livepush.imp.mlivepush.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 列表滚到接近末尾时加载下一页：onLoadMore 的 page 从 1 起，每加载一次加 1
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    /** 离末尾还剩这么多项时开始加载 */
    private static final int VISIBLE_THRESHOLD = 3;

    private final LinearLayoutManager layoutManager;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    /**
     * True while a requested page has not yet grown the list. It starts true so the first count
     * seen is recorded before any request.
     */
    private boolean loading = true;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        // A smaller count means the list was replaced, so tracking starts over.
        if (totalItemCount < previousTotalItemCount) {
            resetState();
        }
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }
        // Example: with 10 items, last visible position 7 meets 7 + 3 >= 10, so page 1 is
        // requested; no further request follows until the count rises above 10. Any footer row
        // counts toward the total.
        if (!loading && lastVisibleItem + VISIBLE_THRESHOLD >= totalItemCount) {
            currentPage++;
            loading = true;
            onLoadMore(currentPage, totalItemCount, view);
        }
    }

    /**
     * 列表数据重新开始（刷新）时调用
     */
    public void resetState() {
        currentPage = 0;
        previousTotalItemCount = 0;
        loading = true;
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
