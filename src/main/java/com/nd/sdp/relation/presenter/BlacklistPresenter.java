/*
 * Runs blacklist operations on the io scheduler and reports them to an IRenderView on the main
 * thread. Each public method wraps a blocking BlacklistServiceImpl call in Observable.create and
 * pairs it with its own subscriber. Fetching the list goes to setModel, adding one user to
 * refreshView, adding a batch to addBlackListSuccess and deleting to deleteSuccess. Any failure
 * goes to error. The view comes from the constructor rather than attach, and every subscription is
 * added to one composite so detach can cancel them together.
 */
package com.nd.sdp.relation.presenter;

import com.nd.sdp.relation.view.render.IRenderView;
import com.nd.sdp.relationsdk.bean.BlackListBean;
import com.nd.sdp.relationsdk.bean.BlacklistItem;
import com.nd.sdp.relationsdk.service.BlacklistService;
import com.nd.sdp.relationsdk.service.impl.BlacklistServiceImpl;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Extends the raw BasePresenter, and reports through iRenderView rather than the inherited mView.
 */
public class BlacklistPresenter extends BasePresenter {
    CompositeSubscription compositeSubscription = new CompositeSubscription();
    /**
     * Set to null by detach. Every callback below checks it first.
     */
    private IRenderView iRenderView;

    public BlacklistPresenter(IRenderView iRenderView) {
        this.iRenderView = iRenderView;
    }

    /**
     * subscribeOn moves the service construction and the blocking call in getObservableBlackList
     * onto the io scheduler. observeOn brings the result back to the main thread for the view.
     */
    public void getBlackList() {
        compositeSubscription.add(getObservableBlackList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getSubscriber2()));
    }

    public void addBlackList(User item) {
        compositeSubscription.add(addObservableBlackList(item)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getSubscriber()));
    }

    /**
     * Sends the whole list in one service call. The returned items reach addBlackListSuccess as
     * one list.
     */
    public void addBlackLists(final List<BlacklistItem> list) {
        compositeSubscription.add(addObservableBlackLists(list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getSubscriber3()));
    }

    private Observable<List<BlacklistItem>> addObservableBlackLists(final List<BlacklistItem> list) {
        return Observable.create(new Observable.OnSubscribe<List<BlacklistItem>>() {

            @Override
            public void call(Subscriber<? super List<BlacklistItem>> subscriber) {
                // A new service instance is created on each subscription, inside call, so it too
                // is built on the io thread.
                BlacklistService service =new BlacklistServiceImpl();
                List<BlacklistItem> bean = null;
                try {
                    bean =service.addBlacklists(list);
                } catch (DaoException e) {
                    subscriber.onError(e);
                    // Returning here keeps onNext and onCompleted from following the error.
                    return;
                }
                subscriber.onNext(bean);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * On success, the item the service returns for this user id is passed to deleteSuccess.
     */
    public void deleteBlackList(long userid) {
        compositeSubscription.add(deleteObservableBlackList(userid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getDeleteSubscriber()));
    }

    private Subscriber<? super BlacklistItem> getDeleteSubscriber() {
        return new Subscriber<BlacklistItem>() {
            @Override public void onStart() {
            }

            @Override public void onCompleted() {
            }

            @Override public void onError(Throwable e) {
                if (iRenderView != null) {
                    iRenderView.error(e);
                }
            }

            @Override public void onNext(BlacklistItem o) {
                if (iRenderView != null) {
                    iRenderView.deleteSuccess(o);
                }
            }
        };
    }

    /**
     * DaoException is the only checked failure caught here. Any other exception thrown in call is
     * left to RxJava's create, which sends it on as an error.
     */
    private Observable<BlackListBean> getObservableBlackList() {
        return Observable.create(new Observable.OnSubscribe<BlackListBean>() {
            @Override
            public void call(Subscriber<? super BlackListBean> subscriber) {
                BlacklistService service=new BlacklistServiceImpl();
                BlackListBean bean=null;
                try {
                    bean=service.getBlacklist();
                } catch (DaoException e) {
                    subscriber.onError(e);
                }
                subscriber.onNext(bean);
                subscriber.onCompleted();
            }
        });
    }

    private Observable<BlacklistItem> addObservableBlackList(final User  item) {
        return Observable.create(new Observable.OnSubscribe<BlacklistItem>() {
            @Override
            public void call(Subscriber<? super BlacklistItem> subscriber) {
                BlacklistService service =new BlacklistServiceImpl();
                BlacklistItem bean=null;
                try {
                    bean=service.addBlacklist(item);
                } catch (DaoException e) {
                    subscriber.onError(e);
                }
                subscriber.onNext(bean);
                subscriber.onCompleted();
            }
        });
    }

    private Observable<BlacklistItem> deleteObservableBlackList(final long  userid) {
        return Observable.create(new Observable.OnSubscribe<BlacklistItem>() {
            @Override
            public void call(Subscriber<? super BlacklistItem> subscriber) {
                BlacklistService service =new BlacklistServiceImpl();
                BlacklistItem bean = null;
                try {
                    bean =service.deleteBlacklist(userid);
                } catch (DaoException e) {
                    subscriber.onError(e);
                }
                subscriber.onNext(bean);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Handles batch-add results. onStart and onCompleted are empty, so this view gets no loading
     * state.
     */
    private Subscriber<List<BlacklistItem>> getSubscriber3() {
        return new Subscriber<List<BlacklistItem>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (iRenderView != null) {
                    iRenderView.error(e);
                }
            }

            @Override
            public void onNext(List<BlacklistItem>  o) {
                if (iRenderView != null) {
                    iRenderView.addBlackListSuccess(o);
                }
            }
        };
    }

    /**
     * Handles the single-user add from addBlackList.
     */
    private Subscriber<BlacklistItem> getSubscriber() {
        return new Subscriber<BlacklistItem>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (iRenderView != null) {
                    iRenderView.error(e);
                }
            }

            @Override
            public void onNext(BlacklistItem o) {
                if (iRenderView != null) {
                    iRenderView.refreshView(o);
                }
            }
        };
    }

    /**
     * Handles the full-list fetch from getBlackList.
     */
    private Subscriber<BlackListBean> getSubscriber2() {
        return new Subscriber<BlackListBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (iRenderView != null) {
                    iRenderView.error(e);
                }
            }

            @Override
            public void onNext(BlackListBean o) {
                if (iRenderView != null) {
                    iRenderView.setModel(o);
                }
            }
        };
    }

    /**
     * Unsubscribes before clearing iRenderView, so no queued callback reaches a view that is being
     * torn down.
     */
    @Override
    public void detach() {
        compositeSubscription.unsubscribe();
        iRenderView = null;
        super.detach();
    }
}
