/*
 * Defines the local SQLite schema at version 1 for quick blessings, avatar info and preload data.
 * One helper per process is built lazily on the application context, and its onCreate makes the
 * three tables the first time the database is opened.
 */
package com.nd.module_birthdaywishes.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 生日祝福的本地库：快捷祝福、头像信息与预加载数据三张表。
 */
public class BirthdayWishesDbHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "birthdaywishes.db";
    private static final int DB_VERSION = 1;

    private static BirthdayWishesDbHelper sInstance;

    private BirthdayWishesDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Synchronized, so concurrent first calls create only one helper. Using the application
     * context keeps the helper from holding on to an activity.
     */
    public static synchronized BirthdayWishesDbHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new BirthdayWishesDbHelper(context.getApplicationContext());
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE birthdaywishes_quick_blessing (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "_index INTEGER, uid TEXT, text TEXT, resid INTEGER)");
        // user_id is the primary key, so each user has at most one avatar row.
        db.execSQL("CREATE TABLE birthdaywishes_avatar_info (user_id TEXT PRIMARY KEY, avatar_url TEXT, "
                + "download_state INTEGER, update_time TEXT)");
        db.execSQL("CREATE TABLE birthdaywishes_preload_info (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "time_stamp INTEGER, info TEXT, type TEXT, _uid TEXT, _env TEXT, _modify_time INTEGER, _create_time INTEGER)");
    }

    /**
     * Empty body: while DB_VERSION stays 1 this is not called. If the version is raised without
     * adding steps here, the existing tables stay as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
