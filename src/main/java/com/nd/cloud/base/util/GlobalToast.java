/*
 * Posts every toast to the main thread, where the single shared toast is cancelled and replaced,
 * so rapid calls show only the latest message.
 */
package com.nd.cloud.base.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 全局提示：可在任意线程调用，在主线程显示；新提示替换正在显示的提示。
 */
public final class GlobalToast {

    private static Toast sToast;

    private GlobalToast() {
    }

    public static void showToast(Context ctx, int resId, int duration) {
        if (ctx != null) {
            showToast(ctx, ctx.getString(resId), duration);
        }
    }

    /**
     * 空文本不显示。
     */
    public static void showToast(Context ctx, final String text, final int duration) {
        if (ctx == null || TextUtils.isEmpty(text)) {
            return;
        }
        // The application context is used so that the queued task does not hold on to an activity.
        final Context appContext = ctx.getApplicationContext();
        ThreadUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // sToast is read and written only inside this main-thread task, so it needs no
                // lock.
                if (sToast != null) {
                    sToast.cancel();
                }
                sToast = Toast.makeText(appContext, text, duration);
                sToast.show();
            }
        });
    }
}
