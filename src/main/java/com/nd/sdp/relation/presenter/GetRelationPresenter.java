/*
 * Loads pages of user relationships through the SDK and sends each page to the attached view
 * through one shared subscriber shape. There are three queries: the current user's relationships
 * by offset, another user's relationships by page number, and the current user's display list
 * filtered by type. Every query runs on the io scheduler, reports on the main thread and is added
 * to one composite that detach cancels.
 */
package com.nd.sdp.relation.presenter;

import com.nd.sdp.relationsdk.RelationSdkManager;
import com.nd.sdp.relationsdk.bean.UserRelationshipBean;
import com.nd.smartcan.accountclient.UCManager;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class GetRelationPresenter extends BasePresenter<UserRelationshipBean> {
    CompositeSubscription compositeSubscription = new CompositeSubscription();

    /**
     * offset is passed through unchanged; the user id is read from UCManager at call time.
     */
    public void start(int offset, int pageSize) {
        long uid = UCManager.getInstance().getCurrentUserId();
        compositeSubscription.add(getObservable(uid, offset, pageSize).subscribe(getSubscriber()));
    }

    /**
     * pageNum counts from 1 and becomes a zero-based offset. For example, pageNum 3 with pageSize
     * 20 gives offset 40, and pageNum 1 gives offset 0.
     */
    public void getHisRelation(long uid, int pageNum, int pageSize) {
        compositeSubscription.add(getHisObservable(uid, (pageNum - 1) * pageSize, pageSize).subscribe(getSubscriber()));
    }

    /**
     * The current user's id is added inside getObservableDisplayList.
     */
    public void getDisplayList(int offset, int pageSize, String type) {
        compositeSubscription.add(getObservableDisplayList(offset, pageSize, type).subscribe(getSubscriber()));
    }

    /**
     * The callbacks use mView without a null check, so attach must come before any query.
     */
    private Subscriber<UserRelationshipBean> getSubscriber() {
        return new Subscriber<UserRelationshipBean>() {
            @Override
            public void onStart() {
                mView.setLoading(true);
            }

            @Override
            public void onCompleted() {
                mView.setLoading(false);
            }

            @Override
            public void onError(Throwable e) {
                mView.error(e);
            }

            @Override
            public void onNext(UserRelationshipBean o) {
                mView.setModel(o);
            }
        };
    }

    /**
     * The service takes offset and page size first and the user id last. getHisObservable builds
     * the same chain, and only the callers choose the uid.
     */
    private Observable getObservable(long uid, int offset, int pageSize) {
        return RelationSdkManager.INSTANCE
                .getUserRelationService()
                .getRelationshipByUid(offset, pageSize, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Observable getHisObservable(long uid, int offset, int pageSize) {
        return RelationSdkManager.INSTANCE
                .getUserRelationService()
                .getRelationshipByUid(offset, pageSize, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Observable getObservableDisplayList(int offset, int pageSize, String type) {
        return RelationSdkManager.INSTANCE.getDisplayService().
                getDisplayList(offset, pageSize, type, UCManager.getInstance().getCurrentUserId()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void detach() {
        compositeSubscription.unsubscribe();
        super.detach();
    }
}
