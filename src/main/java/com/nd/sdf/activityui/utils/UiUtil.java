/*
 * Small helpers: a string lookup through AppFactory's application context, so callers need no
 * context of their own, and a null-safe check that a list has elements.
 */
package com.nd.sdf.activityui.utils;

import com.nd.smartcan.appfactory.AppFactory;

import java.util.List;

/**
 * 界面工具。
 */
public final class UiUtil {

    private UiUtil() {
    }

    public static String getStringRes(int resId) {
        return AppFactory.instance().getApplicationContext().getString(resId);
    }

    /**
     * @return list 非空且有元素
     */
    public static boolean isListEnable(List<?> list) {
        return list != null && !list.isEmpty();
    }
}
