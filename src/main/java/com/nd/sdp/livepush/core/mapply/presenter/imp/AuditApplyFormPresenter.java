/*
 * Presents an application form for review, loading its details with the server time and letting
 * the reviewer refuse or pass it. Page loading chains a server time request into the detail
 * request, in the same way the detail page does. Refuse and pass both send an ApplyApprovalRequest
 * through ApplyAuditDao for the same aid, with status 2 for refuse and 1 for pass. The result
 * comes back through auditSuccess with false or true plus the reason. Each request's Subscription
 * is stored, so destroy can cancel any of the three that are still active.
 */
package com.nd.sdp.livepush.core.mapply.presenter.imp;

import com.nd.sdp.livepush.core.base.BaseEntity;
import com.nd.sdp.livepush.core.mapply.dao.ApplyAuditDao;
import com.nd.sdp.livepush.core.mapply.dao.GetApplyFormDetailDao;
import com.nd.sdp.livepush.core.mapply.dao.req.ApplyApprovalRequest;
import com.nd.sdp.livepush.core.mapply.entity.ApplyForm;
import com.nd.sdp.livepush.core.mapply.presenter.IAuditApplyFromContract;
import com.nd.sdp.livepush.core.mmyzone.dao.GetServerTimeDao;
import com.nd.sdp.livepush.core.mmyzone.dao.resp.GetServerTimeResp;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * @描述: 审核申请
 */

public class AuditApplyFormPresenter implements IAuditApplyFromContract.Presenter {

    private IAuditApplyFromContract.View callback;
    private Subscription getApplyFormDetailSubscription;
    private Subscription applyApprovalSubscription;
    private Subscription applyRefuseSubscription;
    private long serverMillis;
    private String aid;

    public AuditApplyFormPresenter(IAuditApplyFromContract.View callback, String aid) {
        this.callback = callback;
        this.aid = aid;
    }

    @Override
    public void destroy() {
        if (getApplyFormDetailSubscription != null && !getApplyFormDetailSubscription.isUnsubscribed()) {
            getApplyFormDetailSubscription.unsubscribe();
        }
        if (applyRefuseSubscription != null && !applyRefuseSubscription.isUnsubscribed()) {
            applyRefuseSubscription.unsubscribe();
        }
        if (applyApprovalSubscription != null && !applyApprovalSubscription.isUnsubscribed()) {
            applyApprovalSubscription.unsubscribe();
        }
    }

    @Override
    public void requestPageData() {
        // serverMillis is captured from the first response before the detail request is issued, so
        // setPageData receives both values together. Any failure in the chain goes to loadError.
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
    public void refuseApply(final String reason) {
        // Nothing happens while a refusal is pending or when there is no view. Both handlers reset
        // the field to null, so this guard admits a new refusal after the previous one finishes.
        if (applyRefuseSubscription == null && callback != null) {
            // A refusal needs a reason of at least four characters. For example, "too late" (8) is
            // sent, while "no" (2) gets commitErrorData and no request is made.
            if(reason.length()<4){
                callback.commitErrorData();
                return;
            }

            ApplyAuditDao applyAuditDao = new ApplyAuditDao();
            applyAuditDao.setAid(aid);
            // Status 2 marks this request as a refusal; passApply sends 1 with the same request
            // type.
            ApplyApprovalRequest applyRefuseRequest = new ApplyApprovalRequest(reason,2);
            applyRefuseSubscription = applyAuditDao.getObservable(applyRefuseRequest).subscribe(new Action1<BaseEntity>() {
                @Override
                public void call(BaseEntity aVoid) {
                    // The field is cleared before the view is told, so a refusal started from
                    // inside auditSuccess passes the guard.
                    applyRefuseSubscription = null;
                    callback.auditSuccess(false,reason);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    applyRefuseSubscription = null;
                    callback.auditError();
                }
            });
        }
    }

    @Override
    public void passApply(final String reason) {
        // Passing sends at once with any reason, with no length check and no pending-request
        // check. Each call overwrites applyApprovalSubscription with the newest request.
        ApplyAuditDao applyAuditDao = new ApplyAuditDao();
        applyAuditDao.setAid(aid);
        ApplyApprovalRequest applyApprovalRequest = new ApplyApprovalRequest(reason, 1);
        applyApprovalSubscription = applyAuditDao.getObservable(applyApprovalRequest).subscribe(new Action1<BaseEntity>() {
            @Override
            public void call(BaseEntity aVoid) {
                applyApprovalSubscription = null;
                if(callback!=null){
                    callback.auditSuccess(true,reason);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // The field is cleared on failure just as on success. auditError receives no
                // detail from the Throwable.
                applyApprovalSubscription = null;
                if(callback!=null){
                    callback.auditError();
                }

            }
        });
    }
}
