/*
 * Routes the my-applications page to MyApplyActivity. goPage ignores the page URI and its params,
 * so every call opens the same list.
 */
package com.nd.sdp.livepush.core.base.model.comppage.impl;

import android.content.Context;

import com.nd.sdp.livepush.imp.mapply.ui.MyApplyActivity;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;

/**
 * 我的申请列表页面
 */
public final class CompPage_MyApply extends CompPage_Base {
    //页面名称
    private static final String PAGE_NAME = "live_push_my_apply";

    private static final String PAGE_ID = CMP + PAGE_NAME;

    private static final String PAGE_PARAM_ADI = "aid";

    public CompPage_MyApply() {
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public void goPage(Context context, PageUri pageUri) {
        // Unlike the detail routes, a null pageUri still opens the activity.
        MyApplyActivity.startThisActivity(context);
    }

    @Override
    public PageWrapper getPage(Context context, PageUri pageUri) {
        // The wrapper names this route class, not MyApplyActivity.
        return new PageWrapper(this.getClass().getName());
    }

    @Override
    public void goPageForResult(PageUri pageUri, ICallBackListener iCallBackListener) {

    }
}
