/*
 * List page base that wraps the ListView found by getListViewId in a RefreshListView.
 * Pull-to-refresh is wired only when the list's direct parent is a SwipeRefreshLayout. A pull-down
 * calls onListViewRefresh(true), while doAutoRefresh shows the spinner and calls it with false.
 * showProgress and hideProgress drive that same spinner. Item clicks are shifted past header views
 * and checked against mList before reaching onListViewItemClick, so mList must stay in step with
 * the adapter.
 */
package com.nd.setting.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

/**
 * 下拉刷新列表页面：布局中 getListViewId 的 ListView 放在 SwipeRefreshLayout 中时可下拉刷新。
 */
public abstract class BaseListActivity<T> extends BaseActivity implements IListView<T> {

    protected List<T> mList;
    protected RefreshListView mListView;

    protected abstract int getListViewId();

    protected abstract BaseListAdapter<T> getAdapter();

    /**
     * 加载列表
     *
     * @param isRefresh 是否用户下拉刷新
     */
    protected abstract void onListViewRefresh(boolean isRefresh);

    /**
     * 在设置适配器之前加列表尾
     */
    protected void initFooterView() {
    }

    protected void onListViewItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    public ListView getListView() {
        return mListView.mListView;
    }

    @Override
    protected void initView() {
        mListView = new RefreshListView((ListView) findViewById(getListViewId()));
        // Footers must be added before the adapter is set, hence this order.
        initFooterView();
        getListView().setAdapter(getAdapter());
        getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With one header, a click at position 3 becomes index 2. A header click (position
                // 0) gives -1, and a footer click gives an index at or past mList.size(); both are
                // dropped.
                int index = position - getListView().getHeaderViewsCount();
                if (index >= 0 && mList != null && index < mList.size()) {
                    onListViewItemClick(parent, view, index, id);
                }
            }
        });
    }

    @Override
    public void showProgress(String msg) {
        // msg is ignored; only the refresh spinner shows, and only when a SwipeRefreshLayout wraps
        // the list.
        mListView.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        mListView.setRefreshing(false);
    }

    /**
     * 列表与包着它的下拉刷新控件。
     */
    protected class RefreshListView {

        /**
         * Package-visible so getListView in the outer class can reach it.
         */
        final ListView mListView;
        private final SwipeRefreshLayout mRefreshLayout;

        RefreshListView(ListView listView) {
            mListView = listView;
            // Only a direct parent counts; otherwise mRefreshLayout stays null and setRefreshing
            // does nothing.
            mRefreshLayout = listView.getParent() instanceof SwipeRefreshLayout ? (SwipeRefreshLayout) listView.getParent() : null;
            if (mRefreshLayout != null) {
                mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        onListViewRefresh(true);
                    }
                });
            }
        }

        /**
         * 显示刷新中并加载列表
         */
        public void doAutoRefresh() {
            setRefreshing(true);
            onListViewRefresh(false);
        }

        void setRefreshing(boolean refreshing) {
            if (mRefreshLayout != null) {
                mRefreshLayout.setRefreshing(refreshing);
            }
        }
    }
}
