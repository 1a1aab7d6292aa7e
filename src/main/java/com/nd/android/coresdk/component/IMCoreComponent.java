/*
 * Ties the IM manager's lifecycle to the app component's events: it initialises with the context,
 * starts IM on login and logs IM out on logout, always after calling the matching super method.
 */
package com.nd.android.coresdk.component;

import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

import nd.sdp.android.im.sdk._IMManager;

/**
 * IM 核心组件（im-coresdk）：应用启动时初始化 IM SDK，登录后登录 IM，退出账号时退出 IM
 */
public class IMCoreComponent extends ComponentBase {

    @Override
    public void onInit() {
        super.onInit();
        _IMManager.instance.init(getContext());
    }

    @Override
    public void loginEvent(MapScriptable param) {
        super.loginEvent(param);
        _IMManager.instance.startIM();
    }

    @Override
    public void logOutEvent(MapScriptable param) {
        super.logOutEvent(param);
        _IMManager.instance.logout();
    }
}
