/*
 * Shows a short toast from a string resource using the application context, so no activity is
 * needed.
 */
package com.nd.hy.android.lesson.utils;

import android.widget.Toast;

import com.nd.hy.android.hermes.frame.base.AppContextUtil;

/**
 * 提示。
 */
public final class ToastUtil {

    private ToastUtil() {
    }

    public static void showSignToast(int resId) {
        Toast.makeText(AppContextUtil.getContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
