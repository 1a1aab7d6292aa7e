/*
 * Loads the current user's relationship list page by page and deletes single relationships. Each
 * SDK call runs on the IO scheduler, and its results reach an IMyRelationView on the Android main
 * thread. Every request's subscription goes into one CompositeSubscription, which detach cancels
 * before dropping the view. List requests drive the loading, model and error callbacks; deletions
 * report only success or failure.
 */
package com.nd.sdp.relation.presenter;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.relation.view.IMyRelationView;
import com.nd.sdp.relationsdk.RelationSdkManager;
import com.nd.sdp.relationsdk.bean.UserRelationship;
import com.nd.sdp.relationsdk.bean.UserRelationshipBean;
import com.nd.smartcan.accountclient.UCManager;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MyRelationShipPresenter extends BasePresenter<UserRelationshipBean> {
    private IMyRelationView iRenderView;
    /**
     * Holds every request started by start and delete. Once detach has unsubscribed it, RxJava
     * unsubscribes anything added later at once, so calls made after detach deliver nothing.
     */
    CompositeSubscription compositeSubscription = new CompositeSubscription();

    public MyRelationShipPresenter(IMyRelationView iRenderView) {
        this.iRenderView = iRenderView;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * The user id is read at call time, and earlier requests are not cancelled: after start(0, 20)
     * then start(20, 20), both run and setModel is called in the order they finish.
     */
    public void start(int offset, int pagesize) {
        long uid = UCManager.getInstance().getCurrentUserId();
        compositeSubscription.add(getObservable(uid, offset, pagesize).subscribe(getSubscriber()));
    }

    private Observable getObservable(long uid, int offset, int pagesize) {
        return RelationSdkManager.INSTANCE.getUserRelationService().getRelationship(uid, offset, pagesize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void delete(long id) {
        compositeSubscription.add(getDeleteObservable(id).subscribe(getDeleteSubscriber()));
    }

    private Observable getDeleteObservable(long id) {
        return RelationSdkManager.INSTANCE.getUserRelationService().deleteRelationship(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Subscriber<UserRelationshipBean> getSubscriber() {
        return new Subscriber<UserRelationshipBean>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            // Runs inside subscribe on the caller's thread, before the IO work begins, not through
            // the main-thread scheduler.
            @Override
            public void onStart() {
                iRenderView.setLoading(true);
            }

            @Override
            public void onCompleted() {
                iRenderView.setLoading(false);
            }

            // A stream ends with either onCompleted or onError, never both, so on failure loading
            // is not reset here.
            @Override
            public void onError(Throwable e) {
                iRenderView.error(e);
            }

            @Override
            public void onNext(UserRelationshipBean o) {
                iRenderView.setModel(o);
            }
        };
    }

    private Subscriber<UserRelationship> getDeleteSubscriber() {
        return new Subscriber<UserRelationship>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            // Deletion shows no loading state; only the outcome reaches the view.
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                iRenderView.deleteError(e);
            }

            @Override
            public void onNext(UserRelationship o) {
                iRenderView.deleteSuccess(o);
            }
        };
    }

    @Override
    public void detach() {
        // Cancelled first because the subscribers call iRenderView without a null check.
        compositeSubscription.unsubscribe();
        iRenderView = null;
        super.detach();
    }
}
