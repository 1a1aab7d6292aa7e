/*
 * Non-instantiable helper whose openUrl passes the caller's context and url straight to
 * AppFactory.goPage.
 */
package com.nd.module_qrcode_lib.webview;

import android.content.Context;

import com.nd.smartcan.appfactory.AppFactory;

/**
 * 打开扫到的网址：组件页面由组件打开，网页交给应用工厂用浏览器打开。
 */
public final class QRWebViewManager {

    private QRWebViewManager() {
    }

    public static void openUrl(Context context, String url) {
        AppFactory.instance().goPage(context, url);
    }
}
