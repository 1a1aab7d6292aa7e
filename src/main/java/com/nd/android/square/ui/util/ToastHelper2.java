/*
 * Static helper that shows a short toast from a string resource id; the class cannot be
 * instantiated.
 */
package com.nd.android.square.ui.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 广场的提示。
 */
public final class ToastHelper2 {

    private ToastHelper2() {
    }

    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
