/*
 * Shows a short toast through ToastUtils using the application context, so callers need no context
 * of their own.
 */
package com.nd.android.weiboui.utils.common;

import com.nd.smartcan.appfactory.AppFactory;

/**
 * 用应用的上下文显示的短提示。
 */
public final class ToastUtil {

    private ToastUtil() {
    }

    public static void show(String msg) {
        ToastUtils.display(AppFactory.instance().getApplicationContext(), msg);
    }

    public static void show(int resId) {
        ToastUtils.display(resId);
    }
}
