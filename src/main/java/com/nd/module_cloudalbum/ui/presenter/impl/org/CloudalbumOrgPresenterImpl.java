/*
 * Fetches the current owner's catalogs in one request, with no paging, and passes them to the
 * view's getBusinessAlbumSuccess. A ResourceException goes to errorToast with its message instead.
 * No subscription is kept.
 */
package com.nd.module_cloudalbum.ui.presenter.impl.org;

import com.nd.module_cloudalbum.sdk.bean.Catalog;
import com.nd.module_cloudalbum.sdk.http.CloudalbumApi;
import com.nd.module_cloudalbum.sdk.model.ResultGetCatalogs;
import com.nd.module_cloudalbum.ui.presenter.org.CloudalbumOrgPresenter;
import com.nd.module_cloudalbum.ui.util.RxUtil;
import com.nd.smartcan.core.restful.ResourceException;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * 取页面所有者的业务分类。
 */
public class CloudalbumOrgPresenterImpl implements CloudalbumOrgPresenter {

    private final View mView;

    public CloudalbumOrgPresenterImpl(View view) {
        mView = view;
    }

    @Override
    public void getBusinessAlbum(String catalogId) {
        Observable.create(new Observable.OnSubscribe<List<Catalog>>() {
            @Override
            public void call(Subscriber<? super List<Catalog>> subscriber) {
                try {
                    // The owner is read from the view inside call, at the time the request runs
                    // and not when getBusinessAlbum was called.
                    ResultGetCatalogs result = CloudalbumApi.getCatalogs(mView.getAlbumOwner());
                    // A null result or a null item list becomes an empty list, so the view never
                    // receives null.
                    subscriber.onNext(result == null || result.getItems() == null ? new ArrayList<Catalog>() : result.getItems());
                    subscriber.onCompleted();
                } catch (ResourceException e) {
                    subscriber.onError(e);
                }
            }
        }).compose(RxUtil.<List<Catalog>>subscribeOnNewThreadAndObserveOnAndroidMainThread()).subscribe(new Subscriber<List<Catalog>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.errorToast(e.getMessage());
            }

            @Override
            public void onNext(List<Catalog> catalogs) {
                mView.getBusinessAlbumSuccess(catalogs);
            }
        });
    }
}
