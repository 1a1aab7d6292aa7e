/*
 * Keeps the search box open for the screen's whole life: expanding is always allowed, and
 * collapsing it finishes the owning SearchActivity.
 */
package com.nd.sdp.android.common.search_widget;

import android.support.v4.view.MenuItemCompat;
import android.view.MenuItem;

/**
 * 搜索框始终展开：收起搜索框即关闭搜索界面
 */
class ActionExpandListener implements MenuItemCompat.OnActionExpandListener {

    final SearchActivity activity;

    ActionExpandListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        // Returning true still lets the collapse go ahead while the screen closes.
        activity.finish();
        return true;
    }
}
