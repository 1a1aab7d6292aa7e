/*
 * On init, copies every single-value property of its component config into ActActivityInstance,
 * replacing any earlier map.
 */
package com.nd.sdf.activityui;

import com.nd.smartcan.appfactory.component.ComponentBase;

/**
 * 活动组件（com.nd.social.activity）：保存组件配置（如高德 apikey）供活动模块使用。
 */
public class ActiveComponent extends ComponentBase {

    @Override
    public void onInit() {
        ActActivityInstance.instance().setComponentDataMap(getComponentConfigBean().getAllSingleProperty());
    }
}
