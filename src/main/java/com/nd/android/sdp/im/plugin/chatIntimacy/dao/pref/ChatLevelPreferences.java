/*
 * Static holder of one SharedPreferences file used for integer settings. Each call to init
 * replaces the file in use, so later reads and writes go to the most recent name.
 */
package com.nd.android.sdp.im.plugin.chatIntimacy.dao.pref;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 聊天养成的本地设置，按 init 给出的名字（应用与用户）分开保存；init 之前读到默认值、写入无效
 */
public final class ChatLevelPreferences {

    private static SharedPreferences sPreferences;

    private ChatLevelPreferences() {
    }

    public static void init(Context context, String name) {
        sPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int defaultValue) {
        return sPreferences == null ? defaultValue : sPreferences.getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        if (sPreferences != null) {
            // apply writes in the background, so getInt sees the new value at once, though it may
            // not be on disk yet.
            sPreferences.edit().putInt(key, value).apply();
        }
    }
}
