/*
 * Shows short toasts through the application context, so the toast keeps no reference to the
 * caller's Activity.
 */
package com.nd.ent;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示。
 */
public final class EntToastUtil {

    private EntToastUtil() {
    }

    public static void show(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
