/*
 * Contract for one search source used by both result fragments. It provides a search Observable
 * driven by an ISearchCondition, view types, holder creation, binding and recycling for its items,
 * a no-result view, and the texts for the section header and footer.
 */
package com.nd.sdp.android.common.search_widget.provider;

import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.nd.sdp.android.common.search_widget.SearchMode;

import java.util.List;

import rx.Observable;

/**
 * 搜索来源：按条件搜索，并给出结果的分组标题、"查看更多"文字与每项的视图。
 * 由 SearchManager 登记类名，搜索界面用无参构造创建。
 */
public interface ISearchProvider<T> {

    /**
     * @return 登记时用的来源代号
     */
    String getSearchSourceCode();

    Observable<List<T>> getSearchObservable(ISearchCondition condition);

    @StringRes
    int getSectionHeaderStringResId();

    @StringRes
    int getSectionFooterStringResId();

    /**
     * SectionFragment folds this value into its own view type, so it must stay between 0 and 999.
     */
    int getItemViewType(T item);

    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    void onBindViewHolder(RecyclerView.ViewHolder holder, T item);

    void onViewRecycled(RecyclerView.ViewHolder holder);

    /**
     * @return 没有结果时显示的视图，null 时显示默认的提示
     */
    View getSearchNoneView(ViewGroup parent, String keyword);

    /**
     * @return 来源自己的搜索方式，界面没有指定方式时使用
     */
    SearchMode getSearchMode();

    void onDestroy();
}
