/*
 * Loads the square's topic list page by page for the topic partition view. getSquareTopicList runs
 * at most one request at a time on an io thread, guarded by isLoading. On the main thread it hands
 * each non-empty page to the view and tracks mPage, the running item offset and whether everything
 * is loaded. isLoading is cleared only through setLoading, so the caller must reset it after a
 * result before another load can start.
 */
package com.nd.android.weiboui.activity.presenter;

import com.nd.android.weibo.bean.microblog.MicroblogTopicList;
import com.nd.android.weiboui.activity.base.BasePresenter;
import com.nd.android.weiboui.activity.viewInterface.ITopicPartitionList;
import com.nd.android.weiboui.business.MicroblogManager;
import com.nd.android.weiboui.business.SquareMenuManager;
import com.nd.android.weiboui.fragment.microblogList.MicroblogScopeHelper;
import com.nd.smartcan.frame.exception.DaoException;

import rx.Single;
import rx.SingleSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TopicPartitionPresenter extends BasePresenter<ITopicPartitionList> {

    private static int SIZE = 20;

    boolean isLoading = false;
    /**
     * Index of the last page received; it starts at -1 so the first request asks for page 0.
     */
    private int mPage = -1;
    /**
     * Number of topics received so far, compared with the server count to detect the end of the
     * list.
     */
    int offset = 0;
    boolean isLoadAll = false;
    boolean isLoadMore = false;

    public boolean isLoadAll() {
        return isLoadAll;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    /**
     * Returns at once while a load is in flight.
     */
    public synchronized void getSquareTopicList() {
        if (isLoading)
            return;

        isLoading = true;

        Subscription subscription = Single.create(new Single.OnSubscribe<MicroblogTopicList>() {
            @Override
            public void call(SingleSubscriber<? super MicroblogTopicList> singleSubscriber) {
                MicroblogTopicList value = null;
                try {
                    // When the square menu has a school scope, "0" is passed as the fourth
                    // argument; otherwise null is passed.
                    if (MicroblogScopeHelper.getMySchoolScope(SquareMenuManager.INSTANCE.getSquareItemList()) != null) {
                        value = MicroblogManager.INSTANCE.getMicroBlogService().getSquareTopicList(mPage + 1, SIZE, true, "0", null);
                    } else {
                        value = MicroblogManager.INSTANCE.getMicroBlogService().getSquareTopicList(mPage + 1, SIZE, true, null, null);
                    }
                    singleSubscriber.onSuccess(value);
                } catch (DaoException e) {
                    e.printStackTrace();
                    singleSubscriber.onError(e);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleSubscriber<MicroblogTopicList>() {
                    @Override
                    public void onSuccess(MicroblogTopicList microblogTopicList) {
                        // The page counts as consumed even if it is empty, so the next call asks
                        // for the following page.
                        mPage++;
                        // An empty or missing page returns without setting isLoadAll or notifying
                        // the view.
                        if (microblogTopicList == null ||
                                microblogTopicList.getItems() == null ||
                                microblogTopicList.getItems().size() <= 0)
                            return;

                        int total = microblogTopicList.getItems().size();

                        if (getView() != null) {
                            getView().onInitDataGet(microblogTopicList.getItems());
                        }
                        offset += total;
                        // The end is reached on a short page or when the offset matches the total.
                        // For example, a count of 40 gives pages of 20 and 20 and an offset of 40,
                        // while a count of 45 ends on a page of 5.
                        if (total < SIZE || offset == microblogTopicList.getCount()) {
                            isLoadAll = true;
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        // Errors do not advance mPage, so a retry asks for the same page.
                        if (getView() == null)
                            return;

                        getView().onDaoException((DaoException)error);
                    }
                });
        subscriptions.add(subscription);
    }
}
