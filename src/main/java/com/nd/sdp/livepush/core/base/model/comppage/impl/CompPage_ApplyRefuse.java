/*
 * Handles the refusal route by sending an audit request instead of opening a screen. goPage takes
 * the "aid" parameter from the page URI and sets it on the ApplyAuditDao. It then builds an
 * ApplyApprovalRequest from the localized refusal summary and the code 2, and subscribes to the
 * DAO's observable. The subscription field blocks overlapping requests, and each callback clears
 * it before showing a success or failure message. This matches the approval route except for the
 * summary text and the code.
 */
package com.nd.sdp.livepush.core.base.model.comppage.impl;

import android.content.Context;

import com.nd.sdp.livepush.R;
import com.nd.sdp.livepush.core.base.BaseEntity;
import com.nd.sdp.livepush.core.mapply.dao.ApplyAuditDao;
import com.nd.sdp.livepush.core.mapply.dao.req.ApplyApprovalRequest;
import com.nd.sdp.livepush.imp.base.toast.RemindUtils;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 申请列表--拒绝的页面跳转
 */
public final class CompPage_ApplyRefuse extends CompPage_Base {
    //页面名称
    private static final String PAGE_NAME = "live_apply_refuse";

    private static final String PAGE_ID = CMP + PAGE_NAME;

    private static final String PAGE_PARAM_ADI = "aid";

    private ApplyAuditDao applyAuditDao;

    private Subscription subscription;

    public CompPage_ApplyRefuse() {
        applyAuditDao = new ApplyAuditDao();
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public void goPage(final Context context, PageUri pageUri) {
        // While a request is still pending, further calls are dropped silently with no message.
        if(subscription != null){
            return;
        }
        // aid stays null if pageUri, its params or the key is missing, and setAid still receives
        // that null.
        String aid = null;
        if(pageUri != null && pageUri.getParam() != null && pageUri.getParam().containsKey(PAGE_PARAM_ADI)){
            aid = pageUri.getParam().get(PAGE_PARAM_ADI);
        }
        applyAuditDao.setAid(aid);
        ApplyApprovalRequest request = new ApplyApprovalRequest(context.getResources().getString(R.string.live_push_apply_summary_refuse), 2);
        subscription = applyAuditDao.getObservable(request).subscribe(new Action1<BaseEntity>() {
            @Override
            public void call(BaseEntity baseEntity) {
                // Clearing the field first lets the next goPage send a new request after this one
                // finishes.
                subscription = null;
                RemindUtils.instance.showMessage(context, R.string.sl_mapply_form_audit_success);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                subscription = null;
                RemindUtils.instance.showMessage(context, R.string.sl_mapply_form_audit_fail);
            }
        });
    }

    @Override
    public PageWrapper getPage(Context context, PageUri pageUri) {
        return new PageWrapper(this.getClass().getName());
    }

    @Override
    public void goPageForResult(PageUri pageUri, ICallBackListener iCallBackListener) {

    }
}
