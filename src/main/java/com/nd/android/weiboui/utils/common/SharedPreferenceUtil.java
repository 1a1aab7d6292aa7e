/*
 * Stores and reads boolean options in one private preferences file, saving each value under key,
 * underscore, suffix, so one option can hold a separate value for each suffix.
 */
package com.nd.android.weiboui.utils.common;

import android.content.Context;

/**
 * 微博的选项，按 key 与后缀（如用户id）分别保存。
 */
public final class SharedPreferenceUtil {

    private static final String PREFERENCES = "weibo_preferences";

    private SharedPreferenceUtil() {
    }

    public static void saveBooleanPreference(Context context, String key, String suffix, boolean value) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean(key + "_" + suffix, value).apply();
    }

    /**
     * Returns defaultValue when nothing was saved under the combined key. For example, key "a"
     * with suffix "42" reads "a_42".
     */
    public static boolean getBooleanPreference(Context context, String key, String suffix, boolean defaultValue) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean(key + "_" + suffix, defaultValue);
    }
}
