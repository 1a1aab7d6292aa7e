/*
 * Main search screen, started with a provider-getter class in its Intent. readExtras instantiates
 * that class, onCreate uses it to load a SearchPortal off the main thread, and PortalLoadHandler
 * stores the result and calls showSearchPortal. showProviderFragment then maps the portal's
 * provider codes to classes registered in SearchManager and routes a default page, a
 * single-provider page or a sectioned page. The SearchView, built in onCreateOptionsMenu, feeds
 * queries through the helper listener classes into the inherited subjects; methods that read
 * searchView assume the menu exists. Clicks from result fragments relaunch this activity with
 * narrowed providers and a search mode.
 */
package com.nd.sdp.android.common.search_widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.nd.sdp.android.common.search_widget.fragment.DefaultSearchFragment;
import com.nd.sdp.android.common.search_widget.fragment.MoreResultFragment;
import com.nd.sdp.android.common.search_widget.fragment.SectionFragment;
import com.nd.sdp.android.common.search_widget.util.SchedulerTransformer;
import com.nd.sdp.android.common.search_widget.util.SessionIdProvider;
import com.nd.sdp.android.common.search_widget.provider.ISearchPortalGetter;
import com.nd.sdp.android.common.search_widget.provider.InnerSearchPortalGetter;
import com.nd.sdp.android.common.search_widget.provider.ServerSearchPortalGetter;
import com.nd.sdp.android.common.search_widget.sdk.model.SearchRequest;
import com.nd.sdp.android.common.search_widget.sdk.model.SuggestItem;
import com.nd.sdp.im.common.utils.ParamUtils;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.AppFactory;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class SearchActivity extends BaseSearchActivity implements DefaultSearchFragment.SearchViewCallback,
        MoreResultFragment.MoreResultCallback, SectionFragment.SectionResultCallback {

    /**
     * Null until onCreateOptionsMenu runs setupSearchView.
     */
    SearchView searchView;
    private String portalCode;
    /**
     * A PublishSubject replays nothing: fragments only see focus changes that happen after they
     * subscribe.
     */
    PublishSubject<Boolean> focusSubject = PublishSubject.create();

    private SearchView.OnQueryTextListener queryListener = new QueryTextListener(this);
    private View.OnFocusChangeListener focusListener = new FocusChangeListener(this);
    private MenuItemCompat.OnActionExpandListener expandListener = new ActionExpandListener(this);
    /**
     * Set from the intent in loadProviderGetter. It stays null if the extra is absent or
     * instantiation fails, and onCreate then stops after the base setup.
     */
    private ISearchPortalGetter providerGetter;

    public SearchActivity() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    // 根据搜索配置构造本 Activity
    public static void startWithPortal(Context context, String portalCode,
                                       List<String> defaultProviders, String keyword) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("PARAM_SEARCH_PORTAL_CODE", portalCode);
        // Only an ArrayList is written as the default-codes extra; any other List, or null, is
        // left out without warning.
        if (defaultProviders instanceof ArrayList) {
            intent.putStringArrayListExtra("PARAM_DEFAULT_PROVIDER_CODES", (ArrayList<String>) defaultProviders);
        }
        intent.putExtra("PARAM_SEARCH_KEYWORD", keyword);
        // A Class object is Serializable, so the getter type travels in the intent and is rebuilt
        // by loadProviderGetter through its no-arg constructor.
        intent.putExtra("PARAM_PROVIDER_CODES_GETTER", ServerSearchPortalGetter.class);
        context.startActivity(intent);
    }

    // 由当前开发组件导入的其他库调用以启动聚合搜索界面的方法
    public static void startWithProviders(Context context, List<String> providerCodes, String keyword) {
        if (providerCodes == null || providerCodes.isEmpty() || TextUtils.isEmpty(keyword)) {
            return;
        }
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("PARAM_SEARCH_KEYWORD", keyword);
        if (providerCodes instanceof ArrayList) {
            intent.putStringArrayListExtra("PARAM_PASSED_PROVIDER_CODES", (ArrayList<String>) providerCodes);
        }
        intent.putExtra("PARAM_PROVIDER_CODES_GETTER", InnerSearchPortalGetter.class);
        context.startActivity(intent);
    }

    /**
     * Instance method because it copies this activity's portalCode into the new intent. Fragment
     * clicks use it to open a narrowed search with an explicit mode; empty codes or an empty
     * keyword start nothing.
     */
    private void startWithMode(Context context, List<String> providerCodes, SearchMode searchMode, String keyword) {
        if (providerCodes == null || providerCodes.isEmpty() || TextUtils.isEmpty(keyword)) {
            return;
        }
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("PARAM_SEARCH_KEYWORD", keyword);
        intent.putExtra("PARAM_SEARCH_PORTAL_CODE", portalCode);
        intent.putExtra("PARAM_SEARCH_MODE", searchMode);
        if (providerCodes instanceof ArrayList) {
            intent.putStringArrayListExtra("PARAM_PASSED_PROVIDER_CODES", (ArrayList<String>) providerCodes);
        }
        intent.putExtra("PARAM_PROVIDER_CODES_GETTER", InnerSearchPortalGetter.class);
        context.startActivity(intent);
    }

    /**
     * Used on a blank submit. The default keyword applies only when a portal is loaded, its hint
     * mode is non-zero and it has hint text; an empty default keyword changes nothing.
     */
    final void applyDefaultQuery() {
        if (searchPortal == null
                || searchPortal.getHintMode() == 0
                || TextUtils.isEmpty(searchPortal.getHintText())) {
            return;
        }

        String defaultQuery = searchPortal.getDefaultKeyword();
        if (!TextUtils.isEmpty(defaultQuery)) {
            setQueryText(defaultQuery);
            searchView.clearFocus();
        }
    }

    private void setQueryText(String defaultQuery) {
        // false fills the box without submitting, so no search starts here; publishQuery pushes
        // the text to both subjects instead.
        searchView.setQuery(defaultQuery, false);
        publishQuery(defaultQuery);
    }

    void searchFor(String queryStr) {
        // Ignored for an empty query or before the portal has loaded.
        if (!TextUtils.isEmpty(queryStr) && searchPortal != null) {
            com.nd.sdp.android.common.search_widget.sdk.model.SearchRequest request = new com.nd.sdp.android.common.search_widget.sdk.model.SearchRequest();
            request.setTime(System.currentTimeMillis());
            request.setKeyword(queryStr);
            // The subscription joins the shared composite so onDestroy cancels an in-flight
            // search.
            subscriptions.add(searchPortal.submitSearch(this, SessionIdProvider.getSessionId(), request)
                    .compose(SchedulerTransformer.applySchedulers())
                    .subscribe(new SearchSubmitNextAction(this),
                            new SearchSubmitErrorAction(this),
                            new SearchSubmitCompleteAction(this)));
        }
    }

    @Override
    protected void readExtras() {
        // super.readExtras runs first to fill keyword, searchMode and extraParams; this override
        // adds the portal code and provider getter.
        super.readExtras();
        portalCode = getIntent().getStringExtra("PARAM_SEARCH_PORTAL_CODE");
        loadProviderGetter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (providerGetter == null) {
            Log.w("SearchActivity", "mProviderCodesGetter == null");
            return;
        }
        Bundle extra = getIntent().getExtras();
        // The whole extras bundle goes to the getter. Loading runs on the io scheduler and results
        // come back on the main thread, since the handlers touch views.
        if (extra != null && !extra.isEmpty()) {
            Subscription portalSubs = providerGetter.getSearchPortal(extra)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PortalLoadHandler(this),
                            new PortalLoadErrorHandler(this));
            subscriptions.add(portalSubs);
        } else {
            Log.w("SearchActivity", "开启搜索界面需要传参，请使用 SearchActivity#start 的方式启动聚合搜索");
        }

    }

    private void loadProviderGetter() {
        // Holds the Class written by one of the start methods. Instantiation errors are printed
        // and leave providerGetter null.
        Class<?> getterClass = (Class<?>) getIntent().getSerializableExtra("PARAM_PROVIDER_CODES_GETTER");
        if (getterClass != null) {
            try {
                providerGetter = (ISearchPortalGetter) getterClass.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    final void showSearchPortal() {
        // Only server-configured portals swap between the default page and results as the query
        // empties and fills; with the inner getter, results are routed directly.
        if (providerGetter instanceof ServerSearchPortalGetter) {
            watchQueryForFragments();
        }
        showProviderFragment(searchPortal.getProviderCodes(), searchMode, extraParams);
        // Posted to the toolbar's message queue, so PortalReadyTask runs after this method
        // returns.
        toolbar.post(new PortalReadyTask(this));
    }

    private void watchQueryForFragments() {
        final List<Boolean> flags = new ArrayList<>();
        // One-element list used as a mutable flag shared with InstantSearchObserver, starting in
        // the empty-query state. Because getQueryChanges replays the latest query, the observer
        // checks the current text right away.
        flags.add(0, true);
        // true 标识搜索词为空的初始状态；false 标识已有搜索词的状态
        subscriptions.add(getQueryChanges()
                .subscribe(new InstantSearchObserver(this, flags),
                        new InstantSearchErrorHandler(this)));
    }

    final void updateQueryHint() {
        // Assumes searchPortal is set. Example: hint text "news" becomes the prefix string
        // resource followed by "news"; hint mode 0 or empty text leaves the hint unchanged.
        String queryHint = searchPortal.getHintText();
        if (searchPortal.getHintMode() == 0
                || TextUtils.isEmpty(queryHint)) {
            return;
        }
        queryHint = getString(R.string.search_widget_search_hint_prefix) + queryHint;
        searchView.setQueryHint(queryHint);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_widget_search_activity_menu, menu);
        setupSearchView(menu);
        return super.onCreateOptionsMenu(menu);
    }

    private void setupSearchView(Menu menu) {
        MenuItem searchItem = menu.findItem(R.id.action_search);
        // Expanded at once so the screen opens with the search field ready rather than collapsed
        // to an icon.
        MenuItemCompat.expandActionView(searchItem);
        MenuItemCompat.setOnActionExpandListener(searchItem, expandListener);

        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(queryListener);
        searchView.setOnQueryTextFocusChangeListener(focusListener);

        // A keyword from the intent pre-fills and publishes the query, but no search is submitted
        // here.
        if (!TextUtils.isEmpty(keyword)) {
            setQueryText(keyword);
            searchView.clearFocus();
        }
    }

    void showProviderFragment(List<String> providerCodes, SearchMode searchMode, Bundle bundle) {
        // Codes without a registered class are skipped. Example: codes ["a","b","c"] with only "a"
        // registered give one class, so MoreResultFragment is routed; "a" listed twice gives two
        // entries and SectionFragment.
        List<Class<?>> providerClasses = new ArrayList<>();
        if (providerCodes != null) {
            for (String providerCode : providerCodes) {
                Class<?> clazz = SearchManager.INSTANCE.getSearchProviderMap().get(providerCode);
                if (clazz != null) {
                    providerClasses.add(clazz);
                }
            }
        }
        if (ParamUtils.isListEmpty(providerClasses)) {
            // 如果portal为空，或者portal配置的Search Provider全部未注册，搜索无提供方
            Toast.makeText(this, R.string.search_widget_no_providers, Toast.LENGTH_SHORT).show();
        } else {
            String currentQuery = currentQuery();
            // currentQuery reads the SearchView and is "" before the menu is built. A server
            // portal that loads before the menu therefore always gets the default page first.
            if (providerGetter instanceof ServerSearchPortalGetter
                    && TextUtils.isEmpty(currentQuery)) {
                // 使用服务端配置的Portal且搜索词为空时，显示默认搜索页面
                submittedQueries.onNext("");
                routeFragment(DefaultSearchFragment.newInstance(searchPortal), "TAG_DEFAULT_FRAGMENT");
            } else if (providerClasses.size() == 1) {
                // 可用的搜索Provider只有1个，显示 MoreResultFragment 页面
                routeFragment(MoreResultFragment.newInstance(providerClasses.get(0), searchMode, bundle), "TAG_MORE_FRAGMENT");
            } else {
                // 可用的搜索Provider多于1个，显示 SectionFragment 页面
                routeFragment(SectionFragment.newInstance(providerClasses, searchMode, bundle), "TAG_SECTION_FRAGMENT");
            }
        }
    }

    private String currentQuery() {
        return searchView == null ? "" :
                searchView.getQuery() == null ? "" : searchView.getQuery().toString();
    }

    @Override
    public Observable<Boolean> getSearchFocusChanges() {
        return focusSubject;
    }

    @Override
    public void onProvidersSelected(List<String> searchProviders) {
        // Reads searchView directly, so the menu must already exist; the relaunch uses network
        // mode and starts nothing if the query text is empty.
        startWithMode(this, searchProviders, SearchMode.NET, searchView.getQuery().toString());
    }

    @Override
    public void onTitleProviderClick(String titleProvider, SearchMode searchMode) {
        List<String> providers = new ArrayList<>();
        providers.add(titleProvider);
        startWithMode(this, providers, searchMode, searchView.getQuery().toString());
    }

    @Override
    public void onItemProviderClick(String itemProvider, SearchMode searchMode) {
        List<String> providers = new ArrayList<>();
        providers.add(itemProvider);
        startWithMode(this, providers, searchMode, searchView.getQuery().toString());
    }

    @Override
    public void onMoreProvidersSelected(List<String> searchProviders) {
        startWithMode(this, searchProviders, SearchMode.NET, searchView.getQuery().toString());
    }

    @Override
    public void clearSearchFocus() {
        searchView.clearFocus();
    }

    @Override
    public void onSuggestItemClick(SuggestItem suggestItem) {
        // A suggestion with an empty URL, or one AppFactory reports it cannot open, falls back to
        // putting its word in the search box. Otherwise AppFactory opens the URL and the query is
        // left as it is.
        if (suggestItem != null) {
            String url = suggestItem.getUrl();
            if (TextUtils.isEmpty(url) || !AppFactory.instance().urlAvailable(url)) {
                String word = suggestItem.getWord();
                if (!TextUtils.isEmpty(word)) {
                    setQueryText(word);
                    searchView.clearFocus();
                }
            } else {
                AppFactory.instance().goPage(this, url);
            }
        }
    }

    @Override
    public void onRecentSearchClick(com.nd.sdp.android.common.search_widget.sdk.model.SearchRequest recentSearch) {
        // Only a request with a non-empty keyword is applied; it is published like a typed query
        // but not submitted.
        if (recentSearch != null && !TextUtils.isEmpty(recentSearch.getKeyword())) {
            String searchWord = recentSearch.getKeyword();
            if (!TextUtils.isEmpty(searchWord)) {
                setQueryText(searchWord);
                searchView.clearFocus();
            }
        }
    }

}
