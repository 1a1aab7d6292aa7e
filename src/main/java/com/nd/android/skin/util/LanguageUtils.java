/*
 * Wraps a Context so that, on API 24 and above, its resources resolve with the locale held by
 * SkinManager; on older versions the given context comes back unchanged.
 */
package com.nd.android.skin.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import com.nd.android.skin.loader.SkinManager;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.commons.util.logger.Logger;

public final class LanguageUtils {

    private static final String TAG = "LanguageUtils";

    /**
     * Android 7.0（API 24）及以上，返回应用了当前应用语言的 Context
     */
    public static Context getContextSinceAPI24(Context context) {
        Logger.i(TAG, "current android sdk version is " + Build.VERSION.SDK_INT);
        // Below API 24, or when the context, its resources or configuration is null, the input is
        // returned as is, so the result is null only for null input.
        if (Build.VERSION.SDK_INT >= 24) {
            if (context != null) {
                Resources resources = context.getResources();
                if (resources != null) {
                    Configuration configuration = resources.getConfiguration();
                    if (configuration != null) {
                        configuration.setLocale(SkinManager.getInstance().getAppLocale());
                        // createConfigurationContext builds a new Context from the edited
                        // configuration, so callers must use the returned value.
                        context = context.createConfigurationContext(configuration);
                    }
                }
            }
        }
        return context;
    }

    public LanguageUtils() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
