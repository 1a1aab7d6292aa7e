/*
 * Shows short toasts through the application context.
 */
package com.nd.module_cloudalbum.ui.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 提示。
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void display(Context context, String message) {
        // A null context, or a null or empty message, shows nothing.
        if (context != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void display(Context context, int resId) {
        // Only the context is checked here. The resource id is passed to Toast as given.
        if (context != null) {
            Toast.makeText(context.getApplicationContext(), resId, Toast.LENGTH_SHORT).show();
        }
    }
}
