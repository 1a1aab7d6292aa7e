/*
 * Reads and writes strings in one private preferences file that all keys share.
 */
package com.nd.cloud.base.util;

import android.content.Context;

/**
 * 云办公的本地配置。
 */
public final class PreferencesUtil {

    private static final String NAME = "co_base_preferences";

    private PreferencesUtil() {
    }

    public static void setString(Context ctx, String key, String value) {
        // apply() writes to disk in the background, but a following getString already sees the new
        // value.
        ctx.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * @return 没有时为 null
     */
    public static String getString(Context ctx, String key) {
        return ctx.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, null);
    }
}
