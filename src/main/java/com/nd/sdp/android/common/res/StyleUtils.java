package com.nd.sdp.android.common.res;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

/**
 * 主题与 Context 的工具：视图常拿到被主题包装过的 Context，这里取回其所属的 Activity。
 */
public final class StyleUtils {

    private StyleUtils() {
    }

    /**
     * @return context 所属的 Activity；context 不是 Activity 也不包装 Activity 时返回 null
     */
    public static Activity contextWrapperToActivity(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            Context base = ((ContextWrapper) current).getBaseContext();
            if (base == current) {
                break;
            }
            current = base;
        }
        return null;
    }

    /**
     * 同 {@link #contextWrapperToActivity(Context)}，但取不到 Activity 时抛出异常。
     *
     * @throws IllegalArgumentException context 不属于任何 Activity
     */
    public static Activity contextThemeWrapperToActivity(Context context) {
        Activity activity = contextWrapperToActivity(context);
        if (activity == null) {
            throw new IllegalArgumentException("context is not an Activity: " + context);
        }
        return activity;
    }

    /**
     * @return 用 style 主题包装 context 后的 LayoutInflater
     */
    public static LayoutInflater getThemeInflater(Context context, int style) {
        return LayoutInflater.from(new ContextThemeWrapper(context, style));
    }
}
