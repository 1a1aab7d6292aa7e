/*
 * Loads one page of a photo's praises each time a request is made, using the page size defined by
 * the admirers list activity, and hands the result to the view. Each request replaces the stored
 * subscription, so onDestroy cancels only the latest one. On failure the view shows the exception
 * message and then receives null through refreshMoreAdmirers.
 */
package com.nd.module_cloudalbum.ui.presenter.impl;

import com.nd.module_cloudalbum.sdk.http.CloudalbumApi;
import com.nd.module_cloudalbum.sdk.model.ResultGetPraise;
import com.nd.module_cloudalbum.ui.activity.CloudalbumAllAdmirersListActivity;
import com.nd.module_cloudalbum.ui.presenter.CloudalbumAllAdmirersListPresenter;
import com.nd.module_cloudalbum.ui.util.RxUtil;
import com.nd.smartcan.core.restful.ResourceException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * 按页取一张照片的赞，每页 CloudalbumAllAdmirersListActivity.ClOUDALBUM_DEFAULT_LOAD_ADMIRERS_COUNT 个。
 */
public class CloudalbumAllAdmirersListPresenterImpl implements CloudalbumAllAdmirersListPresenter {

    private final View mView;
    private Subscription mSubscription;

    public CloudalbumAllAdmirersListPresenterImpl(View view) {
        mView = view;
    }

    @Override
    public void getAllAdmirersData(String photoId) {
        // Passing -1 makes the request start from the first praise.
        refreshAdmirersData(photoId, -1);
    }

    @Override
    public void refreshAdmirersData(final String photoId, final int offset) {
        mSubscription = Observable.create(new Observable.OnSubscribe<ResultGetPraise>() {
            @Override
            public void call(Subscriber<? super ResultGetPraise> subscriber) {
                try {
                    // Math.max turns the -1 from getAllAdmirersData, and any other negative
                    // offset, into 0.
                    subscriber.onNext(CloudalbumApi.getPraises(photoId, Math.max(offset, 0),
                            CloudalbumAllAdmirersListActivity.ClOUDALBUM_DEFAULT_LOAD_ADMIRERS_COUNT));
                    subscriber.onCompleted();
                } catch (ResourceException e) {
                    subscriber.onError(e);
                }
            }
        }).compose(RxUtil.<ResultGetPraise>subscribeOnNewThreadAndObserveOnAndroidMainThread()).subscribe(new Subscriber<ResultGetPraise>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.toast(e.getMessage());
                // The null that follows the toast is how the view learns that this page failed.
                mView.refreshMoreAdmirers(null);
            }

            @Override
            public void onNext(ResultGetPraise praise) {
                mView.refreshMoreAdmirers(praise);
            }
        });
    }

    @Override
    public void onDestroy() {
        // mSubscription is null until the first request has been made.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }
}
