/*
 * Shows short toasts from a string resource or from text.
 */
package com.nd.module_im.common.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.widget.Toast;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void display(Context context, @StringRes int messageRes) {
        // Unlike the String overload, this one always shows the toast, since a resource id carries
        // no text to test.
        Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show();
    }

    /**
     * 空文本不提示
     */
    public static void display(Context context, String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
