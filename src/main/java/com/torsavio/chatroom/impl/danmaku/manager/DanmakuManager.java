/*
 * Process-wide singleton that stores the user's danmaku on/off choice in a private preferences
 * file, so the choice carries over to later rooms. Reads default to showing danmaku.
 */
package com.torsavio.chatroom.impl.danmaku.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 是否显示弹幕：保存用户的选择，下次进入直播间沿用
 */
public final class DanmakuManager {

    private static final String PREFERENCES = "smart_chat_danmaku";
    private static final String KEY_DISPLAY = "display";
    /**
     * Created once from the application context, so the static reference does not hold on to an
     * activity.
     */
    private static DanmakuManager sInstance;

    private final SharedPreferences preferences;

    private DanmakuManager(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static synchronized DanmakuManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DanmakuManager(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * @return 是否显示弹幕，默认显示
     */
    public boolean getDisplayStatus() {
        return preferences.getBoolean(KEY_DISPLAY, true);
    }

    public void notifyDisplayStatusChange(boolean display) {
        // apply writes to disk asynchronously, but getDisplayStatus sees the new value at once.
        preferences.edit().putBoolean(KEY_DISPLAY, display).apply();
    }
}
