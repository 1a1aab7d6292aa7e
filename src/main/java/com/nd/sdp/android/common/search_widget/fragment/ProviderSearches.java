/*
 * Helpers shared by both result fragments: creating a provider by reflection, and building the
 * keyword stream that decides when a provider searches.
 */
package com.nd.sdp.android.common.search_widget.fragment;

import com.nd.sdp.android.common.search_widget.SearchMode;
import com.nd.sdp.android.common.search_widget.provider.ISearchProvider;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * 结果页共用：创建搜索来源，按搜索方式取搜索词
 */
final class ProviderSearches {

    private ProviderSearches() {
    }

    /**
     * @return 来源类的新实例，不能创建时为 null
     */
    static ISearchProvider newProvider(Class<?> providerClass) {
        // Needs a public no-argument constructor; any failure, including a class that is not an
        // ISearchProvider, returns null.
        try {
            return (ISearchProvider) providerClass.newInstance();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * @param mode 界面指定的方式，null 时用来源自己的方式
     * @return LOCAL：输入停顿 300ms 后的搜索词；NET：提交的搜索词。连续相同的词只搜一次
     */
    static Observable<String> keywords(ISearchProvider provider, SearchMode mode,
                                       Observable<String> queryChanges, Observable<String> submittedQueries) {
        SearchMode searchMode = mode != null ? mode : provider.getSearchMode();
        // debounce emits on a computation scheduler, hence the switch back to the main thread; the
        // NET stream is passed on as delivered.
        Observable<String> keywords = searchMode == SearchMode.NET ? submittedQueries
                : queryChanges.debounce(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread());
        return keywords.map(new Func1<String, String>() {
            @Override
            public String call(String s) {
                // A null query becomes empty and spaces are trimmed before comparison, so typing a
                // trailing space does not start a new search.
                return s == null ? "" : s.trim();
            }
        }).distinctUntilChanged();
    }
}
