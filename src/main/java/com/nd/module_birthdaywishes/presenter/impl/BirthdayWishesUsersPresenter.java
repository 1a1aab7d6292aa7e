/*
 * Loads today's birthday users when a view attaches and reports back through the view's loading,
 * setData and toast callbacks. attachView turns loading on, then subscribes to an Observable that
 * calls the birthday API; onNext and onError both turn loading off first. mView and mSubscription
 * are shared by attach, detach and the callbacks: detachView nulls the view and unsubscribes, so
 * results arriving afterwards are ignored.
 */
package com.nd.module_birthdaywishes.presenter.impl;

import android.content.Context;

import com.nd.module_birthdaywishes.R;
import com.nd.module_birthdaywishes.model.BirthdayWishesUsers;
import com.nd.module_birthdaywishes.presenter.BirthdayWishesUsersContract;
import com.nd.module_birthdaywishes.sdk.http.BirthdayWishesApi;
import com.nd.module_birthdaywishes.sdk.utils.ErrorMessageHelper;
import com.nd.module_birthdaywishes.view.utils.RXUtils;
import com.nd.smartcan.core.restful.ResourceException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * 今天过生日的人：页面接上后取名单，取到后交给页面，失败时提示。
 */
public class BirthdayWishesUsersPresenter implements BirthdayWishesUsersContract {

    private final Context mContext;
    private BirthdayWishesUsersView mView;
    private Subscription mSubscription;

    public BirthdayWishesUsersPresenter(Context context) {
        // Keeps only the application context, so the presenter does not hold the Activity passed
        // in; it is used only to look up error strings.
        mContext = context.getApplicationContext();
    }

    @Override
    public void attachView(BirthdayWishesUsersView view) {
        mView = view;
        mView.loading(true);
        mSubscription = Observable.create(new Observable.OnSubscribe<BirthdayWishesUsers>() {
            @Override
            public void call(Subscriber<? super BirthdayWishesUsers> subscriber) {
                try {
                    // Only ResourceException is turned into onError here; on success the single
                    // result is emitted and the stream completes.
                    subscriber.onNext(BirthdayWishesApi.getBirthdayUsers());
                    subscriber.onCompleted();
                } catch (ResourceException e) {
                    subscriber.onError(e);
                }
            }
        }).compose(RXUtils.<BirthdayWishesUsers>applySchedulers()).subscribe(new Subscriber<BirthdayWishesUsers>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.loading(false);
                    // The message comes from ErrorMessageHelper, falling back to the generic
                    // load-failure string.
                    mView.toast(ErrorMessageHelper.getErrorMessage(mContext, e, R.string.birthdaywishes_load_fail));
                }
            }

            @Override
            public void onNext(BirthdayWishesUsers users) {
                if (mView != null) {
                    mView.loading(false);
                    // A null response or null item list only turns loading off, without calling
                    // setData.
                    if (users != null && users.getItems() != null) {
                        mView.setData(users);
                    }
                }
            }
        });
    }

    @Override
    public void detachView() {
        mView = null;
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }
}
