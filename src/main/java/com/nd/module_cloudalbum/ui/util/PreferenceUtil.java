/*
 * Typed read and write helpers over one private SharedPreferences file, reached through the
 * application context. Reads return the given default when the key is absent; each write commits
 * one key at once.
 */
package com.nd.module_cloudalbum.ui.util;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * commit() writes to disk synchronously on the calling thread, and its boolean result is ignored
 * here.
 */
@SuppressLint("CommitPrefEdits")
public class PreferenceUtil {

    /**
     * 云相册所使用的SharedPreferences
     */
    public static final String CLOUDALBUM_MEET_SP_FILE_NAME = "cloudalbum_portrait_sp_file";

    private PreferenceUtil() {

    }

    /**
     * Reading a key stored with a different type throws ClassCastException, as SharedPreferences
     * does.
     */
    public static int read(Context context, String key, int defValue) {
        return context.getApplicationContext()
                .getSharedPreferences(CLOUDALBUM_MEET_SP_FILE_NAME, Context.MODE_PRIVATE)
                .getInt(key, defValue);
    }

    public static long read(Context context, String key, long defValue) {
        return context.getApplicationContext()
                .getSharedPreferences(CLOUDALBUM_MEET_SP_FILE_NAME, Context.MODE_PRIVATE)
                .getLong(key, defValue);
    }

    public static String read(Context context, String key, String defValue) {
        return context.getApplicationContext()
                .getSharedPreferences(CLOUDALBUM_MEET_SP_FILE_NAME, Context.MODE_PRIVATE)
                .getString(key, defValue);
    }

    public static boolean read(Context context, String key, boolean defValue) {
        return context.getApplicationContext()
                .getSharedPreferences(CLOUDALBUM_MEET_SP_FILE_NAME, Context.MODE_PRIVATE)
                .getBoolean(key, defValue);
    }

    /**
     * Each write opens a fresh editor and commits a single key.
     */
    public static void write(Context context, String key, int value) {
        context.getApplicationContext()
                .getSharedPreferences(CLOUDALBUM_MEET_SP_FILE_NAME, Context.MODE_PRIVATE)
                .edit().putInt(key, value).commit();
    }

    public static void write(Context context, String key, long value) {
        context.getApplicationContext()
                .getSharedPreferences(CLOUDALBUM_MEET_SP_FILE_NAME, Context.MODE_PRIVATE)
                .edit().putLong(key, value).commit();
    }

    public static void write(Context context, String key, String value) {
        context.getApplicationContext()
                .getSharedPreferences(CLOUDALBUM_MEET_SP_FILE_NAME, Context.MODE_PRIVATE)
                .edit().putString(key, value).commit();
    }

    public static void write(Context context, String key, boolean value) {
        context.getApplicationContext()
                .getSharedPreferences(CLOUDALBUM_MEET_SP_FILE_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean(key, value).commit();
    }
}
