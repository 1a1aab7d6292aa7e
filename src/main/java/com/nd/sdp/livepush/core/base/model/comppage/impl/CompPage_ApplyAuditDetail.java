/*
 * Routes the auditable application-detail page to AuditApplyFormActivity and passes it the "aid"
 * parameter taken from the page URI.
 */
package com.nd.sdp.livepush.core.base.model.comppage.impl;

import android.content.Context;

import com.nd.sdp.livepush.imp.mapply.ui.AuditApplyFormActivity;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;

/**
 * 申请人审核页面
 */
public final class CompPage_ApplyAuditDetail extends CompPage_Base {
    //页面名称
    private static final String PAGE_NAME = "live_apply_detail_auditable";

    private static final String PAGE_ID = CMP + PAGE_NAME;

    private static final String PAGE_PARAM_ADI = "aid";

    public CompPage_ApplyAuditDetail() {
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public void goPage(Context context, PageUri pageUri) {
        // A null pageUri opens nothing, but a URI with no params or no aid still opens the
        // activity with a null aid.
        if(pageUri != null){
            String aid = null;
            if(pageUri.getParam() != null && pageUri.getParam().containsKey(PAGE_PARAM_ADI)){
                aid = pageUri.getParam().get(PAGE_PARAM_ADI);
            }
            AuditApplyFormActivity.startThisActivity(context, aid);
        }
    }

    @Override
    public PageWrapper getPage(Context context, PageUri pageUri) {
        // The wrapper names this route class, not the activity that goPage starts.
        return new PageWrapper(this.getClass().getName());
    }

    @Override
    public void goPageForResult(PageUri pageUri, ICallBackListener iCallBackListener) {

    }
}
