/*
 * Runs one search per provider for the same keyword and merges the answers into a single list of
 * sections: a header row, the first few items, and a footer when more exist. Each provider has its
 * own keyword stream, and its newest result replaces that provider's slot in results. Every
 * arrival rebuilds the flat rows. Row view types encode the provider index, so the adapter can
 * route view creation, binding and recycling back to the right provider. Header and footer taps go
 * to the host activity, which must implement SectionResultCallback.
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
import android.widget.TextView;

import com.nd.sdp.android.common.search_widget.R;
import com.nd.sdp.android.common.search_widget.SearchMode;
import com.nd.sdp.android.common.search_widget.provider.ISearchProvider;
import com.nd.sdp.android.common.search_widget.provider.ISearchProviderConfig;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 聚合搜索结果：每个来源一段，有标题、前几条结果，结果更多时有"查看更多"
 */
public class SectionFragment extends Fragment {

    /**
     * 来源未给出段内条数时显示的条数
     */
    static final int DEFAULT_SECTION_COUNT = 3;

    /**
     * Header and footer types are negative, so they never clash with provider rows, whose types
     * are offset by TYPE_BASE.
     */
    private static final int TYPE_HEADER = -1;
    private static final int TYPE_FOOTER = -2;
    /**
     * A provider row type is TYPE_BASE * (index + 1) + provider type; the provider type must stay
     * within 0..999 for decoding by division and remainder to work.
     */
    private static final int TYPE_BASE = 1000;

    public interface SectionResultCallback {

        Observable<String> getQueryChanges();

        Observable<String> getSubmittedQueries();

        void clearSearchFocus();

        /**
         * 点击段标题：只看该来源
         */
        void onTitleProviderClick(String provider, SearchMode searchMode);

        /**
         * 点击"查看更多"：该来源的全部结果
         */
        void onItemProviderClick(String provider, SearchMode searchMode);

        void onMoreProvidersSelected(List<String> providers);
    }

    /**
     * providers and results are parallel lists with the same indexes; a null result means that
     * provider has not answered yet.
     */
    private final List<ISearchProvider> providers = new ArrayList<ISearchProvider>();
    private final List<List> results = new ArrayList<List>();
    /**
     * Each row is {view type, provider index, item or null}; header and footer rows carry no item.
     */
    private final List<Object[]> rows = new ArrayList<Object[]>();
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private SearchMode searchMode;
    /**
     * Shared by all providers: the stream that switched last sets it, and the empty view uses that
     * value.
     */
    private String keyword = "";
    private RecyclerView recyclerView;
    private FrameLayout emptyContainer;
    private SectionAdapter adapter;

    public static SectionFragment newInstance(List<Class<?>> providerClasses, SearchMode searchMode, Bundle extras) {
        SectionFragment fragment = new SectionFragment();
        Bundle args = new Bundle();
        // Copied into an ArrayList so it can be stored as a Serializable.
        args.putSerializable("providers", new ArrayList<Class<?>>(providerClasses));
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
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SectionAdapter();
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        searchMode = (SearchMode) getArguments().getSerializable("mode");
        final SectionResultCallback callback = (SectionResultCallback) getActivity();
        // Classes that cannot be instantiated get no slot, so indexes count only the providers
        // that were created.
        for (Object providerClass : (List) getArguments().getSerializable("providers")) {
            ISearchProvider provider = ProviderSearches.newProvider((Class<?>) providerClass);
            if (provider != null) {
                providers.add(provider);
                results.add(null);
            }
        }
        for (int i = 0; i < providers.size(); i++) {
            final int index = i;
            final ISearchProvider provider = providers.get(i);
            subscriptions.add(ProviderSearches.keywords(provider, searchMode, callback.getQueryChanges(),
                    callback.getSubmittedQueries())
                    .switchMap(new Func1<String, Observable<List>>() {
                        @Override
                        public Observable<List> call(String query) {
                            keyword = query;
                            // An empty keyword yields an empty list at once, clearing the section
                            // without a request.
                            if (TextUtils.isEmpty(query)) {
                                return Observable.just((List) new ArrayList());
                            }
                            // 多取几条：来源去掉与其他段重复的结果后仍能知道是否还有更多
                            int count = sectionCount(provider) * 2 + 1;
                            return ((Observable<List>) provider.getSearchObservable(new SearchCondition(query, 0, count)))
                                    .subscribeOn(Schedulers.io())
                                    .onErrorReturn(new Func1<Throwable, List>() {
                                        @Override
                                        public List call(Throwable throwable) {
                                            return new ArrayList();
                                        }
                                    });
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<List>() {
                        @Override
                        public void call(List list) {
                            results.set(index, list);
                            rebuildRows();
                        }
                    }));
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    callback.clearSearchFocus();
                }
            }
        });
    }

    /**
     * Section size comes from ISearchProviderConfig when the provider implements it, otherwise
     * DEFAULT_SECTION_COUNT.
     */
    private static int sectionCount(ISearchProvider provider) {
        return provider instanceof ISearchProviderConfig
                ? ((ISearchProviderConfig) provider).getDefaultSectionItemCount() : DEFAULT_SECTION_COUNT;
    }

    /**
     * Rebuilds the whole flat row list from results whenever any provider answers, then decides
     * whether to show the empty view.
     */
    private void rebuildRows() {
        rows.clear();
        boolean allLoaded = true;
        for (int i = 0; i < providers.size(); i++) {
            List list = results.get(i);
            // A provider that is still waiting adds no rows and sets allLoaded to false, which
            // keeps the empty view off.
            if (list == null) {
                allLoaded = false;
                continue;
            }
            if (list.isEmpty()) {
                continue;
            }
            // Example: 5 results with a section size of 3 give a header, 3 items and a footer;
            // exactly 3 results give no footer.
            int shown = Math.min(list.size(), sectionCount(providers.get(i)));
            rows.add(new Object[]{TYPE_HEADER, i, null});
            for (int j = 0; j < shown; j++) {
                // Example: provider index 1 with item type 2 gives view type 2002.
                rows.add(new Object[]{TYPE_BASE * (i + 1) + providers.get(i).getItemViewType(list.get(j)), i, list.get(j)});
            }
            if (list.size() > shown) {
                rows.add(new Object[]{TYPE_FOOTER, i, null});
            }
        }
        adapter.notifyDataSetChanged();
        emptyContainer.removeAllViews();
        // The no-result view appears only when every provider has answered, no rows exist, the
        // keyword is non-empty and at least one provider exists.
        boolean empty = allLoaded && rows.isEmpty() && !TextUtils.isEmpty(keyword) && !providers.isEmpty();
        emptyContainer.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (empty) {
            // The first provider's no-result view is used for the whole page.
            View none = providers.get(0).getSearchNoneView(emptyContainer, keyword);
            if (none == null) {
                none = LayoutInflater.from(getContext()).inflate(R.layout.search_widget_item_none, emptyContainer, false);
            }
            emptyContainer.addView(none);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops all keyword streams before each provider is released.
        subscriptions.clear();
        for (ISearchProvider provider : providers) {
            provider.onDestroy();
        }
    }

    private class SectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            return (Integer) rows.get(position)[0];
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Header and footer share a plain holder whose itemView is the inflated layout;
            // binding later casts it to TextView.
            if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
                int layout = viewType == TYPE_HEADER ? R.layout.search_widget_item_section_header
                        : R.layout.search_widget_item_section_footer;
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(layout, parent, false)) {
                };
            }
            // Example: view type 2002 decodes to provider index 1 and provider type 2.
            return providers.get(viewType / TYPE_BASE - 1).onCreateViewHolder(parent, viewType % TYPE_BASE);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Object[] row = rows.get(position);
            final ISearchProvider provider = providers.get((Integer) row[1]);
            int type = (Integer) row[0];
            // setText receives a string resource id from the provider.
            if (type == TYPE_HEADER || type == TYPE_FOOTER) {
                ((TextView) holder.itemView).setText(type == TYPE_HEADER
                        ? provider.getSectionHeaderStringResId() : provider.getSectionFooterStringResId());
                // The click listener is set on every bind, so a recycled header or footer always
                // reports the provider of its current row.
                final boolean header = type == TYPE_HEADER;
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SectionResultCallback callback = (SectionResultCallback) getActivity();
                        if (header) {
                            callback.onTitleProviderClick(provider.getSearchSourceCode(), searchMode);
                        } else {
                            callback.onItemProviderClick(provider.getSearchSourceCode(), searchMode);
                        }
                    }
                });
            } else {
                provider.onBindViewHolder(holder, row[2]);
            }
        }

        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            int type = holder.getItemViewType();
            // Only provider rows are passed back for recycling; header and footer types are
            // negative.
            if (type >= TYPE_BASE) {
                providers.get(type / TYPE_BASE - 1).onViewRecycled(holder);
            }
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
