/*
 * Routes the my-broadcast page to MyLiveZoneActivity and ignores the page URI. A non-null
 * subscription makes goPage return without starting the activity. The ApplyAuditDao is created in
 * the constructor for each instance.
 */
package com.nd.sdp.livepush.core.base.model.comppage.impl;

import android.content.Context;

import com.nd.sdp.livepush.core.mapply.dao.ApplyAuditDao;
import com.nd.sdp.livepush.imp.mmyzone.ui.MyLiveZoneActivity;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;

import rx.Subscription;

/**
 * 申请列表--跳转到我的直播
 */
public final class CompPage_MyBroadcast extends CompPage_Base {
    //页面名称
    private static final String PAGE_NAME = "live_push_my_broadcast";

    private static final String PAGE_ID = CMP + PAGE_NAME;

    private static final String PAGE_PARAM_ADI = "aid";

    private ApplyAuditDao applyAuditDao;

    private Subscription subscription;

    public CompPage_MyBroadcast() {
        applyAuditDao = new ApplyAuditDao();
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public void goPage(final Context context, PageUri pageUri) {
        // When this check is not met, the activity starts on every call, even when pageUri is
        // null.
        if(subscription != null){
            return;
        }
        MyLiveZoneActivity.startThisActivity(context);
    }

    @Override
    public PageWrapper getPage(Context context, PageUri pageUri) {
        // The wrapper names this route class, not MyLiveZoneActivity.
        return new PageWrapper(this.getClass().getName());
    }

    @Override
    public void goPageForResult(PageUri pageUri, ICallBackListener iCallBackListener) {

    }
}
