/*
 * Shows short toasts through the application context, so callers need no screen reference.
 */
package com.nd.sdp.star.starmodule.util;

import android.text.TextUtils;
import android.widget.Toast;

import com.nd.smartcan.appfactory.AppFactory;

/**
 * Short toasts on the application context (call on the main thread).
 */
public final class ToastUtil {

    private ToastUtil() {
    }

    public static void show(String text) {
        // Null or empty text shows nothing.
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(AppFactory.instance().getApplicationContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void show(int textRes) {
        // The string resource is resolved first, so an empty resource string also shows nothing.
        show(AppFactory.instance().getApplicationContext().getString(textRes));
    }
}
