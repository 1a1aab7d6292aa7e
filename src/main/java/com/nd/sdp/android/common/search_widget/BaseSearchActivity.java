/*
 * Base container for the search screen. onCreate sets the layout, reads the keyword, mode and
 * extra bundle from the launching Intent, then sets up the toolbar. Subclasses send queries to the
 * hosted fragments through two replaying subjects via publishQuery. They swap result fragments
 * into one container with routeFragment, which a lifecycle-tracked resumed flag gates. Rx
 * subscriptions collected in the shared composite are dropped in onDestroy, and the fragment
 * callback interfaces get mostly empty defaults so a subclass overrides only what it handles.
 */
package com.nd.sdp.android.common.search_widget;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.util.Log;

import com.nd.sdp.android.common.res.CommonBaseCompatActivity;
import com.nd.sdp.android.common.search_widget.fragment.DefaultSearchFragment;
import com.nd.sdp.android.common.search_widget.fragment.MoreResultFragment;
import com.nd.sdp.android.common.search_widget.fragment.SectionFragment;
import com.nd.sdp.android.common.search_widget.util.KeywordValidator;
import com.nd.sdp.android.common.search_widget.sdk.model.SearchPortal;
import com.nd.sdp.android.common.search_widget.sdk.model.SearchRequest;
import com.nd.sdp.android.common.search_widget.sdk.model.SuggestItem;
import com.nd.sdp.im.common.utils.ParamUtils;
import com.nd.sdp.imapp.fix.Hack;

import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * 搜索界面容器的基类
 */

public class BaseSearchActivity extends CommonBaseCompatActivity implements DefaultSearchFragment.SearchViewCallback,
        MoreResultFragment.MoreResultCallback, SectionFragment.SectionResultCallback {

    protected String keyword;
    protected SearchMode searchMode;
    protected SearchPortal searchPortal;
    protected Bundle extraParams;
    protected Toolbar toolbar;
    protected boolean resumed;

    /**
     * BehaviorSubjects replay their latest value, so a fragment that subscribes after a query was
     * published still receives it at once.
     */
    protected BehaviorSubject<String> queryChanges = BehaviorSubject.create();
    protected BehaviorSubject<String> submittedQueries = BehaviorSubject.create();

    protected CompositeSubscription subscriptions = new CompositeSubscription();

    public BaseSearchActivity() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_widget_activity_search);
        // Subclass overrides of readExtras run inside this call, so the fields they set are ready
        // once super.onCreate returns.
        readExtras();
        initToolbar();
    }

    protected void readExtras() {
        keyword = getIntent().getStringExtra("PARAM_SEARCH_KEYWORD");
        searchMode = (SearchMode) getIntent().getSerializableExtra("PARAM_SEARCH_MODE");
        extraParams = getIntent().getBundleExtra("PARAM_SEARCH_EXTRA_PARAMS");
        // Set true here so fragments can be routed during creation, before onResumeFragments first
        // runs.
        resumed = true;
    }

    protected void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    protected void publishQuery(String query) {
        submittedQueries.onNext(query);
        queryChanges.onNext(query);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        resumed = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear() unsubscribes everything added so far, so pending portal loads and searches stop
        // calling back into this activity; the composite itself stays usable.
        subscriptions.clear();
        Log.d(BaseSearchActivity.class.getSimpleName(), "onDestroy");
    }

    protected void routeFragment(Fragment fragment, String tag) {
        // Requests made while paused are dropped, not queued; a commit after the activity state is
        // saved would throw IllegalStateException.
        if (!resumed) return;
        Log.d(BaseSearchActivity.class.getSimpleName(), "route fragment with tag " + tag);
        // replace swaps out whatever fragment is in fl_container, so only one result page shows at
        // a time.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_container, fragment, tag)
                .commit();
    }

    /**
     * Filters the caller's list in place, so the list must support Iterator.remove. Entries
     * KeywordValidator rejects are dropped and the rest keep their order.
     */
    protected void removeInvalidKeywords(List<String> keywords) {
        if (!ParamUtils.isListEmpty(keywords)) {
            Iterator<String> iterator = keywords.iterator();
            while (iterator.hasNext()) {
                if (!KeywordValidator.isValid(iterator.next())) {
                    iterator.remove();
                }
            }
        }
    }

    // 回调接口的默认实现

    @Override
    public void onProvidersSelected(List<String> searchProviders) {

    }

    @Override
    public void clearSearchFocus() {

    }

    @Override
    public Observable<Boolean> getSearchFocusChanges() {
        // Default emits true once and completes; SearchActivity replaces it with real focus
        // events.
        return Observable.just(true);
    }

    @Override
    public Observable<String> getQueryChanges() {
        return queryChanges;
    }

    @Override
    public void onRecentSearchClick(SearchRequest request) {

    }

    @Override
    public Observable<String> getSubmittedQueries() {
        return submittedQueries;
    }

    @Override
    public void onSuggestItemClick(SuggestItem suggestItem) {

    }

    @Override
    public void onTitleProviderClick(String keyword, SearchMode searchMode) {

    }

    @Override
    public void onItemProviderClick(String keyword, SearchMode searchMode) {

    }

    @Override
    public void onMoreProvidersSelected(List<String> searchProviders) {

    }

}
