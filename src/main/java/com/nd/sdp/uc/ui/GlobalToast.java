/*
 * Posts a toast to the main looper so it can be requested from any thread, using the given
 * context's application context and the duration as passed.
 */
package com.nd.sdp.uc.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 在主线程显示的提示。
 */
public final class GlobalToast {

    private GlobalToast() {
    }

    public static void showToast(final Context context, final String text, final int duration) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context.getApplicationContext(), text, duration).show();
            }
        });
    }
}
