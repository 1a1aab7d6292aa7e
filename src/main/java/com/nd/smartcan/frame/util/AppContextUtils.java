/*
 * Gives code a Context without passing one around: an explicitly set application context wins,
 * otherwise the app factory's is returned.
 */
package com.nd.smartcan.frame.util;

import android.content.Context;

import com.nd.smartcan.appfactory.AppFactory;

/**
 * 应用的 Context。
 */
public final class AppContextUtils {

    private static Context sContext;

    private AppContextUtils() {
    }

    public static void setContext(Context context) {
        // Keeping the application context rather than the caller's avoids holding an Activity;
        // passing null clears the override.
        sContext = context == null ? null : context.getApplicationContext();
    }

    /**
     * @return 设置的 Context，未设置时为应用工厂的应用 Context
     */
    public static Context getContext() {
        return sContext != null ? sContext : AppFactory.instance().getApplicationContext();
    }
}
