/*
 * Puts the configured hint into the search box, and skips this when the search view has not been
 * created yet or the activity is finishing.
 */
package com.nd.sdp.android.common.search_widget;

/**
 * 搜索配置加载并显示后，把配置的提示语放进搜索框
 */
class PortalReadyTask implements Runnable {

    final SearchActivity activity;

    PortalReadyTask(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 菜单（搜索框）尚未建立时没有可设置的提示
        if (activity.searchView != null && !activity.isFinishing()) {
            activity.updateQueryHint();
        }
    }
}
