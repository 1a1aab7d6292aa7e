/*
 * Loads the app's version history page by page on an IO thread and delivers each page to the view
 * on the main thread. mOffset advances by the number of items received, and mNoMore is set once it
 * reaches the server's total count; after that, getHistoryVersionList stops requesting, and reload
 * starts again from offset 0. Only one request is active at a time, because each load unsubscribes
 * the previous one. isTaskRunning and isReloading expose whether a request is running and whether
 * it is a reload.
 */
package com.nd.setting.module.versionhistory;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.nd.setting.base.BasePresenter;
import com.nd.setting.helper.SettingErrorHelper;
import com.nd.setting.helper.ToastHelper;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.core.restful.ClientResource;
import com.nd.smartcan.versionhistory.bean.VersionBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 按页取本应用的历史版本（应用环境 history_url 的 v0.1/apps/{包名}/versions，新版本在前）。
 */
public class VersionResumePresenter extends BasePresenter<IVersionResumeView> {

    /**
     * The number of items per request, sent as the limit query parameter.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * The offset for the next page: the last successful request's offset plus its item count.
     */
    private int mOffset;
    private boolean mReloading;
    private boolean mTaskRunning;
    /**
     * Set from the last page's total count. While true it blocks further paging, until reload
     * clears it.
     */
    private boolean mNoMore;

    /**
     * 一页历史版本
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    static class VersionPage {
        /**
         * The total number of versions on the server, compared with mOffset to detect the end.
         */
        @JsonProperty("count")
        int count;
        /**
         * Defaults to an empty list, so a response without an items field gives an empty page.
         */
        @JsonProperty("items")
        List<VersionBean> items = new ArrayList<VersionBean>();
    }

    public void reload() {
        // Reload clears mNoMore but leaves mOffset alone. onNext then recomputes mOffset from
        // offset 0, which replaces the old value.
        mReloading = true;
        mNoMore = false;
        load(0);
    }

    /**
     * 取下一页；已取完时不再请求。
     */
    public void getHistoryVersionList() {
        // A running request blocks paging but not reload, which cancels it.
        if (!mNoMore && !mTaskRunning) {
            load(mOffset);
        }
    }

    public boolean isTaskRunning() {
        return mTaskRunning;
    }

    public boolean isReloading() {
        return mReloading;
    }

    private void load(final int offset) {
        // Cancels the previous request, so a late result cannot overwrite state or append to the
        // view out of order.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mTaskRunning = true;
        if (mView != null) {
            mView.onLoadingBegan();
        }
        mSubscription = Observable.fromCallable(new Callable<VersionPage>() {
            @Override
            public VersionPage call() throws Exception {
                String app = AppFactory.instance().getApplicationContext().getPackageName();
                // E.g. offset 20 requests versions?offset=20&limit=10 under the history_url
                // environment value. No slash is added before v0.1, so that value has to end with
                // one.
                return new ClientResource(AppFactory.instance().getEnvironment("history_url") + "v0.1/apps/" + app
                        + "/versions?offset=" + offset + "&limit=" + PAGE_SIZE).get(VersionPage.class);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<VersionPage>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // On error, mOffset and mNoMore stay unchanged, so the next getHistoryVersionList
                // retries the same page.
                mTaskRunning = false;
                mReloading = false;
                if (mView != null) {
                    mView.onLoadingCompleted();
                    // The toast is shown only when a view is attached.
                    ToastHelper.show(SettingErrorHelper.getThrowableErrorMsg(e));
                }
            }

            @Override
            public void onNext(VersionPage page) {
                mTaskRunning = false;
                // E.g. offset 10 with 10 items and a count of 25 gives mOffset 20, which is not
                // the end. The next page of 5 items gives 25, which sets noMore.
                mOffset = offset + page.items.size();
                boolean noMore = mOffset >= page.count;
                if (mView != null) {
                    mView.onLoadingCompleted();
                    // The empty state is reported only when a reload returns no items. An empty
                    // page during paging still reports non-empty.
                    if (mReloading && page.items.isEmpty()) {
                        mView.onDataEmpty();
                    } else {
                        mView.onDataNotEmpty();
                    }
                    mView.onVersionListGot(page.items);
                    // The no-more notice is sent once, on the transition, and never for a page
                    // loaded at offset 0. E.g. a history of 3 versions fits in the first page and
                    // never reports it.
                    if (noMore && !mNoMore && offset > 0) {
                        mView.onNoMoreData();
                    }
                }
                mNoMore = noMore;
                // Cleared after the view callbacks, so isReloading is still true while the view
                // handles this page.
                mReloading = false;
            }
        });
    }
}
