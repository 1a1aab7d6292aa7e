package com.nd.hy.android.e.train.certification.library;

import com.nd.hy.android.e.train.certification.library.utils.TrainLaunchUtil;
import com.nd.smartcan.appfactory.appfactoryContextWrapper.SmcContext;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

/**
 * 培训认证组件（train）：启动时初始化培训认证模块，收到的事件按事件名交给 TrainLaunchUtil。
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
    protected MapScriptable receiveEvent(SmcContext smcContext, String handler, MapScriptable param) {
        TrainLaunchUtil.receiveEvent(smcContext.getContext(), smcContext.getEventName(), param);
        return null;
    }

    @Override
    public void onDestroy() {
        TrainLaunchUtil.destroy();
    }
}
