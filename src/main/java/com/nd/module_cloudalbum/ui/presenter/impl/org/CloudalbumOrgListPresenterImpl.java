/*
 * Fetches the first page of albums in one catalog for the current owner and reports it to the
 * view, or shows the error message. The request starts when getBusinessAlbum is called. No
 * subscription is kept, so nothing here cancels it.
 */
package com.nd.module_cloudalbum.ui.presenter.impl.org;

import com.nd.module_cloudalbum.sdk.bean.Album;
import com.nd.module_cloudalbum.sdk.http.CloudalbumApi;
import com.nd.module_cloudalbum.sdk.model.ResultGetAlbums;
import com.nd.module_cloudalbum.ui.presenter.org.CloudalbumOrgListPresenter;
import com.nd.module_cloudalbum.ui.util.RxUtil;
import com.nd.smartcan.core.restful.ResourceException;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * 取一个业务分类下的相册（第一页）。
 */
public class CloudalbumOrgListPresenterImpl implements CloudalbumOrgListPresenter {

    private static final int PAGE_SIZE = 20;

    private final View mView;

    public CloudalbumOrgListPresenterImpl(View view) {
        mView = view;
    }

    @Override
    public void getBusinessAlbum(final String catalogId) {
        Observable.create(new Observable.OnSubscribe<List<Album>>() {
            @Override
            public void call(Subscriber<? super List<Album>> subscriber) {
                try {
                    // Offset 0 with PAGE_SIZE 20 requests only the first 20 albums. The owner is
                    // read from the view inside call, so it is read on the thread on which the
                    // RxUtil transformer subscribes.
                    ResultGetAlbums result = CloudalbumApi.getAlbums(mView.getAlbumOwner(), catalogId, null, 0, PAGE_SIZE);
                    // A null result or a null item list becomes an empty list, so
                    // getBusinessAlbumSuccess never receives null.
                    subscriber.onNext(result == null || result.getItems() == null ? new ArrayList<Album>() : result.getItems());
                    subscriber.onCompleted();
                } catch (ResourceException e) {
                    subscriber.onError(e);
                }
            }
        }).compose(RxUtil.<List<Album>>subscribeOnNewThreadAndObserveOnAndroidMainThread()).subscribe(new Subscriber<List<Album>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // e.getMessage() can be null. How a null message is handled is left to errorToast.
                mView.errorToast(e.getMessage());
            }

            @Override
            public void onNext(List<Album> albums) {
                mView.getBusinessAlbumSuccess(albums);
            }
        });
    }
}
