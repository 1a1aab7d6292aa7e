/*
 * Keeps the UC component's saved settings in one private SharedPreferences file: org name, virtual
 * org name and the auto-login flag. One instance is cached, and getInstance replaces it when
 * called with a context whose application context differs.
 */
package com.nd.sdp.uc.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * UC 组件保存的设置：登录时的机构名、虚拟组织名与是否自动登录。
 */
public final class PreferencesConfig {

    private static final String NAME = "uc_component_config";
    private static PreferencesConfig sInstance;
    private final Context mContext;
    private final SharedPreferences mPreferences;

    private PreferencesConfig(Context context) {
        // Holding the application context keeps the static instance from retaining an Activity.
        mContext = context.getApplicationContext();
        mPreferences = mContext.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static synchronized PreferencesConfig getInstance(Context context) {
        // Compared by identity with the caller's application context, so within one app the cached
        // instance is normally reused.
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new PreferencesConfig(context);
        }
        return sInstance;
    }

    public String getOrgName() {
        // Both names default to an empty string and auto-login to false when never set.
        return mPreferences.getString("org_name", "");
    }

    public void setOrgName(String orgName) {
        // apply writes to disk asynchronously, while the getters see the new value at once.
        mPreferences.edit().putString("org_name", orgName).apply();
    }

    public String getVOrgName() {
        return mPreferences.getString("vorg_name", "");
    }

    public void setVOrgName(String vOrgName) {
        mPreferences.edit().putString("vorg_name", vOrgName).apply();
    }

    public boolean isAutoLogin() {
        return mPreferences.getBoolean("auto_login", false);
    }

    public void setAutoLogin(boolean autoLogin) {
        mPreferences.edit().putBoolean("auto_login", autoLogin).apply();
    }
}
