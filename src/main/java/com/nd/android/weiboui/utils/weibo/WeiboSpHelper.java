/*
 * Saves and reads string settings in one private preferences file and can scope a key to the
 * current user.
 */
package com.nd.android.weiboui.utils.weibo;

import android.content.Context;
import android.content.SharedPreferences;

import com.nd.weibo.GlobalSetting;

/**
 * 微博的本地设置（可按用户分开）。
 */
public final class WeiboSpHelper {

    private static final String SP_NAME = "weibo_sp";

    private WeiboSpHelper() {
    }

    /**
     * @param perUser 按当前用户分开存
     */
    public static void saveStringPreference(Context context, String key, boolean perUser, String value) {
        sp(context).edit().putString(key(key, perUser), value).apply();
    }

    public static String getStringPreference(Context context, String key, boolean perUser) {
        // Returns null when nothing was saved under the resolved key.
        return sp(context).getString(key(key, perUser), null);
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private static String key(String key, boolean perUser) {
        // A per-user key appends the uid read at call time, so key "draft" for uid 42 becomes
        // "draft_42". Saving and reading must use the same perUser flag, and switching users
        // changes which value is seen.
        return perUser ? key + "_" + GlobalSetting.getUid() : key;
    }
}
