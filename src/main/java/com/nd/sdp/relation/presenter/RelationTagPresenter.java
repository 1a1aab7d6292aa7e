/*
 * Fetches the preset relation tags, those matching the filter "category eq DEFAULT", on the IO
 * scheduler. The result goes to the view inherited from BasePresenter on the Android main thread.
 * A single Subscription field tracks the running request so that start and detach can cancel it.
 */
package com.nd.sdp.relation.presenter;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.relationsdk.RelationSdkManager;
import com.nd.sdp.relationsdk.bean.RelationTagBean;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * 人脉标签设置Presenter层
 */
public class RelationTagPresenter extends BasePresenter<RelationTagBean> {

    private static final String TAG = "RelationTagPresenter";

    /**
     * Starts as an empty subscription so the first start can call unsubscribe on it before any
     * request exists.
     */
    private Subscription subscription = Subscriptions.empty();

    /*构造方法*/
    public RelationTagPresenter() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * 获取预设标签
     */
    public void start() {
        // Each call cancels the previous subscription before replacing it, so detach cancels
        // whatever is still running.
        subscription.unsubscribe();
        subscription = getObservable()
                .subscribe(getSubscriber());
    }

    private Subscriber<RelationTagBean> getSubscriber() {
        return new Subscriber<RelationTagBean>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onStart() {
                mView.setLoading(true);
            }

            @Override
            public void onCompleted() {
                mView.setLoading(false);
            }

            // onCompleted is not called after a failure, so setLoading(false) is left to the
            // view's error handling.
            @Override
            public void onError(Throwable e) {
                mView.error(e);
            }

            @Override
            public void onNext(RelationTagBean o) {
                mView.setModel(o);
            }
        };
    }

    /**
     * The filter string is passed unchanged to the tag service; the two schedulers keep the
     * network call off the UI thread and deliver callbacks on it.
     */
    private Observable getObservable() {
        return RelationSdkManager.INSTANCE.getRelationTagService().getRelationTags("category eq DEFAULT")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void detach() {
        if (subscription!=null) {
            subscription.unsubscribe();
        }
        super.detach();
    }
}
