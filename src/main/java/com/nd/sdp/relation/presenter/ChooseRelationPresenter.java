/*
 * Asks the SDK's user-relation service to create a relationship and reports the result to the
 * attached view on the main thread. Only one request is tracked at a time: start cancels the
 * previous one before it subscribes the next.
 */
package com.nd.sdp.relation.presenter;

import com.nd.sdp.relationsdk.RelationSdkManager;
import com.nd.sdp.relationsdk.bean.UserRelationship;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

public class ChooseRelationPresenter extends BasePresenter<UserRelationship> {
    private static final String TAG = "ChooseRelationPresenter";
    /**
     * Starting with an empty subscription lets the first start call unsubscribe without a null
     * check.
     */
    private Subscription subscription = Subscriptions.empty();

    public void start(UserRelationship userRelationship) {
        // A new start cancels the previous subscription before replacing it, so detach
        // cancels the only outstanding request.
        subscription.unsubscribe();
        subscription = getObservable(userRelationship).subscribe(getSubscriber());
    }

    /**
     * These callbacks use mView without a null check, so attach must be called before start.
     */
    private Subscriber<UserRelationship> getSubscriber() {
        return new Subscriber<UserRelationship>() {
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
            public void onNext(UserRelationship o) {
                mView.setModel(o);
            }
        };
    }

    private Observable getObservable(UserRelationship userRelationship) {
        return RelationSdkManager.INSTANCE.getUserRelationService().createRelation(userRelationship).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Cancels the single outstanding request before the view reference is cleared.
     */
    @Override
    public void detach() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.detach();
    }
}
