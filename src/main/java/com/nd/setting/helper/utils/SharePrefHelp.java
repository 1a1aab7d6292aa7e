/*
 * Thin static wrapper over one private SharedPreferences file for the settings module, so all
 * callers read and write the same file by name. Writes use apply, which updates the in-memory copy
 * at once and persists to disk asynchronously, so a read straight after a save already sees the
 * new value.
 */
package com.nd.setting.helper.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 设置模块的 SharedPreferences。
 */
public final class SharePrefHelp {

    private static final String PREF_NAME = "com.nd.social.appsetting";

    private SharePrefHelp() {
    }

    /**
     * The file is looked up on each call. Android caches SharedPreferences instances by name, so
     * repeated lookups return the same object.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void saveString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void saveInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    /**
     * Removing a key that is not present does nothing, and later reads return the caller's
     * default.
     */
    public static void removeKey(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
