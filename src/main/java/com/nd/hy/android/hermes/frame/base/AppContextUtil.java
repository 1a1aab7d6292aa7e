/*
 * Keeps the application Context in a static field so code without a Context can load strings and
 * colors. Until init runs, it falls back to the app factory's application Context.
 */
package com.nd.hy.android.hermes.frame.base;

import android.content.Context;

import com.nd.smartcan.appfactory.AppFactory;

/**
 * 保存应用的 Context，供没有 Context 的代码取字符串等资源。
 */
public final class AppContextUtil {

    private static Context sContext;
    /**
     * volatile, so a new value is seen by other threads at once.
     */
    private static volatile boolean sIsReady;

    private AppContextUtil() {
    }

    public static void init(Context context) {
        // Only the application Context is stored, so no Activity is held by this static field.
        sContext = context.getApplicationContext();
    }

    /**
     * @param isReady 组件是否已完成初始化
     */
    public static void setIsReady(boolean isReady) {
        sIsReady = isReady;
    }

    /**
     * @return init 给的应用 Context；还没有 init 时为 app factory 的应用 Context
     */
    public static Context getContext() {
        // If init has not run yet, the app factory's application Context is used instead.
        return sContext != null ? sContext : AppFactory.instance().getApplicationContext();
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        return getContext().getString(resId, formatArgs);
    }

    public static int getColor(int resId) {
        return getContext().getResources().getColor(resId);
    }
}
