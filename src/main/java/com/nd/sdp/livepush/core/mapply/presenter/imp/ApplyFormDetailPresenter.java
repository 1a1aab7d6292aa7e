/*
 * Loads the details of one application form, identified by aid, and lets the user abandon it. Page
 * loading first fetches the server time and stores it in serverMillis, then chains into the detail
 * request, so the view gets the form together with the server clock. Both requests keep their
 * Subscription, so destroy can cancel whichever is still running.
 */
package com.nd.sdp.livepush.core.mapply.presenter.imp;

import com.nd.sdp.livepush.core.base.BaseEntity;
import com.nd.sdp.livepush.core.mapply.dao.ApplyAbandonDao;
import com.nd.sdp.livepush.core.mapply.dao.GetApplyFormDetailDao;
import com.nd.sdp.livepush.core.mapply.entity.ApplyForm;
import com.nd.sdp.livepush.core.mapply.presenter.IApplyFromDetailContract;
import com.nd.sdp.livepush.core.mmyzone.dao.GetServerTimeDao;
import com.nd.sdp.livepush.core.mmyzone.dao.resp.GetServerTimeResp;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * @描述: 申请表详情
 */

public class ApplyFormDetailPresenter implements IApplyFromDetailContract.Presenter {

    private IApplyFromDetailContract.View callback;
    private Subscription getApplyFormDetailSubscription;
    private Subscription abandonSubscription;
    /**
     * Server clock as returned by getServer_time. It is written inside the flatMap before the
     * detail request starts, so it is already set when setPageData reads it.
     */
    private long serverMillis;
    private String aid;

    public ApplyFormDetailPresenter(IApplyFromDetailContract.View callback, String aid) {
        this.callback = callback;
        this.aid = aid;
    }

    @Override
    public void destroy() {
        if (getApplyFormDetailSubscription != null && !getApplyFormDetailSubscription.isUnsubscribed()) {
            getApplyFormDetailSubscription.unsubscribe();
        }
        if (abandonSubscription != null && !abandonSubscription.isUnsubscribed()) {
            abandonSubscription.unsubscribe();
        }
    }

    @Override
    public void requestPageData() {
        // A failure in either the time request or the detail request reaches the single error
        // handler, which calls loadError. Each call overwrites the stored subscription.
        getApplyFormDetailSubscription = new GetServerTimeDao().getObservable(null).flatMap(new Func1<GetServerTimeResp, Observable<ApplyForm>>() {
            @Override
            public Observable<ApplyForm> call(GetServerTimeResp getServerTimeResp) {
                serverMillis = getServerTimeResp.getServer_time();
                return new GetApplyFormDetailDao(aid).getObservable(null);
            }
        }).subscribe(new Action1<ApplyForm>() {
            @Override
            public void call(ApplyForm applyForm) {
                if (callback != null) {
                    callback.setPageData(applyForm, serverMillis);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (callback != null) {
                    callback.loadError();
                }
            }
        });
    }

    @Override
    public void abandon() {
        // A non-null subscription means an abandon request is in flight, so repeated calls do
        // nothing. The success and error handlers both reset the field to null so a later abandon
        // can run.
        if (abandonSubscription == null) {
            abandonSubscription = new ApplyAbandonDao(aid).getObservable(null).subscribe(new Action1<BaseEntity>() {
                @Override
                public void call(BaseEntity baseEntity) {
                    if(callback!=null){
                        callback.abandonSuccess();
                    }
                    abandonSubscription = null;
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    if(callback!=null){
                        callback.abandonError();
                    }
                    abandonSubscription = null;
                }
            });
        }
    }
}
