/*
 * Routes the test-broadcast page to SmartLivePushTestActivity and ignores the page URI and its
 * params.
 */
package com.nd.sdp.livepush.core.base.model.comppage.impl;

import android.content.Context;

import com.nd.sdp.livepush.imp.mlivepush.ui.SmartLivePushTestActivity;
import com.nd.smartcan.appfactory.component.ICallBackListener;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;

/**
 * 测试
 */
public final class CompPage_Test extends CompPage_Base {
    //页面名称
    private static final String PAGE_NAME = "live_push_test_broadcast";

    private static final String PAGE_ID = CMP + PAGE_NAME;

    public CompPage_Test() {
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public void goPage(Context context, PageUri pageUri) {
        // The activity starts even when pageUri is null.
        SmartLivePushTestActivity.startThisActivity(context);
    }

    @Override
    public PageWrapper getPage(Context context, PageUri pageUri) {
        // Unlike the other routes, this wrapper names the activity class instead of the route
        // class.
        return new PageWrapper(SmartLivePushTestActivity.class.getName());
    }

    @Override
    public void goPageForResult(PageUri pageUri, ICallBackListener iCallBackListener) {

    }
}
