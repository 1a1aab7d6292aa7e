/*
 * Routes the editable application-detail page to ApplyFormDetailActivity and passes it the "aid"
 * parameter taken from the page URI.
 */
package com.nd.sdp.livepush.core.base.model.comppage.impl;

import android.content.Context;

import com.nd.sdp.livepush.imp.mapply.ui.ApplyFormDetailActivity;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;

/**
 * 申请列表--可编辑的页面跳转
 */
public final class CompPage_ApplyDetail2 extends CompPage_Base {
    //页面名称
    private static final String PAGE_NAME = "live_apply_detail_editable";

    private static final String PAGE_ID = CMP + PAGE_NAME;

    private static final String PAGE_PARAM_ADI = "aid";

    public CompPage_ApplyDetail2() {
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
            // The readable route calls this same activity with the same arguments.
            ApplyFormDetailActivity.startThisActivity(context, aid);
        }
    }

    @Override
    public PageWrapper getPage(Context context, PageUri pageUri) {
        return new PageWrapper(this.getClass().getName());
    }

    @Override
    public void goPageForResult(PageUri pageUri, ICallBackListener iCallBackListener) {

    }
}
