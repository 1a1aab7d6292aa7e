/*
 * Shows short toasts from text or from a string resource. Every overload ends in the text form.
 */
package com.nd.android.weiboui.utils.common;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.nd.smartcan.appfactory.AppFactory;

/**
 * 短提示。
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void display(Context context, String msg) {
        // A null context, or null or empty text, shows nothing. The resource overload lands here
        // too, so an empty resource string is also skipped.
        if (context != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void display(Context context, int resId) {
        if (context != null) {
            display(context, context.getString(resId));
        }
    }

    /**
     * 用应用的上下文显示。
     */
    public static void display(int resId) {
        display(AppFactory.instance().getApplicationContext(), resId);
    }
}
