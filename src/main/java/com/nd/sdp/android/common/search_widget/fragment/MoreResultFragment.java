/*
 * Lists all results of a single search provider and loads them page by page. A keyword stream from
 * ProviderSearches resets the list, and a scroll that reaches the last row requests the next
 * PAGE_SIZE items at the current offset. Only one page request runs at a time, tracked by loading,
 * and a new keyword drops it. The provider is created from a class argument and also supplies the
 * row views and the no-result view. The host activity must implement MoreResultCallback.
 */
package com.nd.sdp.android.common.search_widget.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.nd.sdp.android.common.search_widget.R;
import com.nd.sdp.android.common.search_widget.SearchMode;
import com.nd.sdp.android.common.search_widget.provider.ISearchProvider;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 一个来源的全部结果，滚到底部时按页加载更多
 */
public class MoreResultFragment extends Fragment {

    /**
     * Page length; a page shorter than this marks the end of the results.
     */
    static final int PAGE_SIZE = 20;

    public interface MoreResultCallback {

        Observable<String> getQueryChanges();

        Observable<String> getSubmittedQueries();

        void clearSearchFocus();
    }

    private final List<Object> items = new ArrayList<Object>();
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private ISearchProvider provider;
    private String keyword = "";
    /**
     * False until a non-empty keyword arrives, and false again after a short page or an error,
     * which stops paging.
     */
    private boolean hasMore;
    /**
     * Pending page request or null; while it is non-null, loadPage does not start another request.
     */
    private Subscription loading;
    private RecyclerView recyclerView;
    private FrameLayout emptyContainer;
    private ResultAdapter adapter;

    /**
     * The provider class and mode are read back in onActivityCreated; a null mode lets the
     * provider use its own.
     */
    public static MoreResultFragment newInstance(Class<?> providerClass, SearchMode searchMode, Bundle extras) {
        MoreResultFragment fragment = new MoreResultFragment();
        Bundle args = new Bundle();
        args.putSerializable("provider", providerClass);
        args.putSerializable("mode", searchMode);
        args.putBundle("extras", extras);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_widget_fragment_result, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_search_result);
        emptyContainer = (FrameLayout) view.findViewById(R.id.fl_search_empty);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ResultAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    ((MoreResultCallback) getActivity()).clearSearchFocus();
                }
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Fires on every scroll step once the last row is visible, and loadPage filters
                // repeats through hasMore and loading. With an empty list, items.size() - 1 is -1,
                // so any position passes.
                if (layoutManager.findLastVisibleItemPosition() >= items.size() - 1) {
                    loadPage();
                }
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        provider = ProviderSearches.newProvider((Class<?>) getArguments().getSerializable("provider"));
        // A provider class that cannot be instantiated leaves the page empty, with no
        // subscriptions.
        if (provider == null) {
            return;
        }
        MoreResultCallback callback = (MoreResultCallback) getActivity();
        subscriptions.add(ProviderSearches.keywords(provider, (SearchMode) getArguments().getSerializable("mode"),
                callback.getQueryChanges(), callback.getSubmittedQueries())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String query) {
                        // Each distinct keyword restarts at offset zero: clear the rows, hide the
                        // empty view, and drop any page in flight so its late result is not
                        // appended to the new list.
                        keyword = query;
                        items.clear();
                        adapter.notifyDataSetChanged();
                        emptyContainer.setVisibility(View.GONE);
                        if (loading != null) {
                            subscriptions.remove(loading);
                            loading = null;
                        }
                        // An empty keyword gives an empty list, with no request and no no-result
                        // view.
                        hasMore = !TextUtils.isEmpty(query);
                        loadPage();
                    }
                }));
    }

    /**
     * 加载下一页；正在加载或已没有更多时不做
     */
    private void loadPage() {
        if (!hasMore || loading != null) {
            return;
        }
        // Captured so the callbacks label the empty view with the keyword this page was requested
        // for.
        final String query = keyword;
        // Example: after two full pages, items holds 40, so the request uses offset 40 and count
        // 20. The provider runs on the io scheduler and results arrive on the main thread.
        loading = ((Observable<List>) provider.getSearchObservable(new SearchCondition(query, items.size(), PAGE_SIZE)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List>() {
                    @Override
                    public void call(List page) {
                        loading = null;
                        // A page of 20 lets paging continue; a page of 7 means the end was
                        // reached.
                        hasMore = page.size() >= PAGE_SIZE;
                        int start = items.size();
                        items.addAll(page);
                        adapter.notifyItemRangeInserted(start, page.size());
                        showEmptyIfNone(query);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loading = null;
                        // An error ends paging for this keyword; nothing is retried until a new
                        // keyword arrives.
                        hasMore = false;
                        showEmptyIfNone(query);
                    }
                });
        subscriptions.add(loading);
    }

    private void showEmptyIfNone(String query) {
        // Built only when there are no rows and the view is not already visible, so it is created
        // at most once per keyword.
        if (!items.isEmpty() || emptyContainer.getVisibility() == View.VISIBLE) {
            return;
        }
        emptyContainer.removeAllViews();
        View none = provider.getSearchNoneView(emptyContainer, query);
        if (none == null) {
            none = LayoutInflater.from(getContext()).inflate(R.layout.search_widget_item_none, emptyContainer, false);
        }
        emptyContainer.addView(none);
        emptyContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing unsubscribes the keyword stream and any page request before the provider is
        // released.
        subscriptions.clear();
        if (provider != null) {
            provider.onDestroy();
        }
    }

    /**
     * Hands every row to the single provider, using the provider's own view types unchanged.
     */
    private class ResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            return provider.getItemViewType(items.get(position));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return provider.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            provider.onBindViewHolder(holder, items.get(position));
        }

        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            provider.onViewRecycled(holder);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
