/*
 * Wraps one private preferences file shared by the app, reading and writing string values by key.
 */
package com.nd.smartcan.commons.util.system;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用共用的 SharedPreferences。
 */
public class SharedPreferencesUtil {

    private static final String NAME = "smartcan_shared_preferences";
    private final SharedPreferences mPreferences;

    public SharedPreferencesUtil(Context context) {
        mPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * @return 保存的值，没有时为 null
     */
    public String getString(String key) {
        return mPreferences.getString(key, null);
    }

    public void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background; a null value removes
        // the key.
        mPreferences.edit().putString(key, value).apply();
    }
}
