/*
 * App factory component that hands its lifecycle to TrainLaunchUtil: onInit and afterInit at
 * start, destroy at teardown, and every received event by its event name. getPage serves only the
 * page named etraincert, opening TrainMainActivity with the page URI.
 */
package com.nd.hy.android.e.train.certification.library;

import android.content.Context;

import com.nd.hy.android.e.train.certification.library.utils.TrainLaunchUtil;
import com.nd.hy.android.e.train.certification.library.view.activity.TrainMainActivity;
import com.nd.smartcan.appfactory.appfactoryContextWrapper.SmcContext;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;

/**
 * 培训认证组件（train）：启动时初始化培训认证模块，收到的事件按事件名交给 TrainLaunchUtil；
 * 页面 etraincert?trainId=（培训页面）。
 */
public class TrainCertificationComponent extends ComponentBase {

    @Override
    public void onInit() {
        TrainLaunchUtil.onInit(getContext(), this);
    }

    @Override
    public void afterInit() {
        TrainLaunchUtil.afterInit(getContext(), this, false);
    }

    @Override
    public PageWrapper getPage(Context context, PageUri pageUri) {
        if ("etraincert".equals(pageUri.getPageName())) {
            return new PageWrapper(TrainMainActivity.class.getName(), pageUri);
        }
        // Any other page name gives null, so this component claims only etraincert.
        return null;
    }

    @Override
    protected MapScriptable receiveEvent(SmcContext smcContext, String handler, MapScriptable param) {
        // The handler argument is not used, and dispatch goes by the event name from smcContext.
        // Returning null sends no result back to whoever raised the event.
        TrainLaunchUtil.receiveEvent(smcContext.getContext(), smcContext.getEventName(), param);
        return null;
    }

    @Override
    public void onDestroy() {
        TrainLaunchUtil.destroy();
    }
}
