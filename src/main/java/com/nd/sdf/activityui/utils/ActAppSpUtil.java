/*
 * Lazily created singleton over one private preferences file that stores string values.
 */
package com.nd.sdf.activityui.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 活动模块的 SharedPreferences。
 */
public final class ActAppSpUtil {

    private static final String PREF_NAME = "com.nd.social.activity";
    private static ActAppSpUtil sInstance;

    private final SharedPreferences mPreferences;

    private ActAppSpUtil(Context context) {
        // Uses the application context so the singleton does not keep the first caller's activity
        // alive. Later calls ignore the context they pass.
        mPreferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized ActAppSpUtil getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ActAppSpUtil(context);
        }
        return sInstance;
    }

    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    public void setValue(String key, String value) {
        // apply writes to disk in the background, while getString sees the new value at once.
        mPreferences.edit().putString(key, value).apply();
    }
}
