/*
 * Singleton wrapper that reads and writes boolean and string values in one private
 * SharedPreferences file, looked up through the application context on every call.
 */
package com.nd.module_birthdaywishes.sdk.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.nd.smartcan.appfactory.AppFactory;

/**
 * 生日祝福的偏好设置（应用级）。
 */
public final class PreferenceHelper {

    private static final String PREFERENCES_NAME = "birthdaywishes_preferences";
    private static final PreferenceHelper INSTANCE = new PreferenceHelper();

    private PreferenceHelper() {
    }

    public static PreferenceHelper getInstance() {
        return INSTANCE;
    }

    private SharedPreferences getPreferences() {
        // Fetched on each call rather than cached, so AppFactory's application context must be
        // available whenever a method runs.
        return AppFactory.instance().getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following get already sees the new value.
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }
}
