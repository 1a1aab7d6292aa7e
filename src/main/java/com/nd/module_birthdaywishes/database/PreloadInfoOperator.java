/*
 * Stores BirthdayWishesUsers as JSON text in birthdaywishes_preload_info, keyed by four columns:
 * time stamp, type, user id and environment. saveUsers converts the object to JSON and upserts it
 * through saveInfo. loadUsers reads the text through queryInfo and parses it, hasUsers checks that
 * queryInfo finds non-empty text, and deleteUsers removes older rows for the same type, user and
 * environment. Every public method passes the fixed type "birthday_wishes_users", and each returns
 * null, false or nothing when context is null or uid or env is empty.
 */
package com.nd.module_birthdaywishes.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.nd.module_birthdaywishes.database.BirthdayWishesDbHelper;
import com.nd.module_birthdaywishes.model.BirthdayWishesUsers;
import com.nd.smartcan.core.restful.ClientResourceUtils;
import com.nd.smartcan.core.restful.ResourceException;

/**
 * 预加载信息
 */
public class PreloadInfoOperator {

    /**
     * 加载用户个性化信息
     *
     * @param context                上下文
     * @param timeStamp              时间戳
     * @param uid                    用户userid
     * @param env                    环境
     * @return BirthdayWishesUsers 用户信息
     */

    public static BirthdayWishesUsers loadUsers(Context context, long timeStamp, String uid, String env) {
        // Null is the result for bad arguments, for a missing row, for empty stored text, and for
        // a parse failure, which is only printed.
        BirthdayWishesUsers users = null;
        if (context == null || TextUtils.isEmpty(uid) || TextUtils.isEmpty(env)) {
            return users;
        }
        // The timeStamp must equal the stored one exactly, so a row saved under any other time
        // stamp is not found here.
        String json = queryInfo(context, timeStamp, "birthday_wishes_users", uid, env);
        try {
            if (!TextUtils.isEmpty(json)) {
                users = ClientResourceUtils.stringToObj(json, BirthdayWishesUsers.class);
            }
        } catch (ResourceException e) {
            e.printStackTrace();
        }
        return users;
    }

    /**
     * Returns the info column of the first row that matches all four keys, or null if none matches
     * or an argument is missing.
     */
    private static String queryInfo(Context context, long timeStamp, String type, String uid, String env) {
        if (context == null || TextUtils.isEmpty(type) || TextUtils.isEmpty(uid) || TextUtils.isEmpty(env)) {
            return null;
        }
        SQLiteDatabase db = BirthdayWishesDbHelper.getInstance(context).getWritableDatabase();
        db.beginTransaction();
        Cursor cursor = null;
        try {
            cursor = db.query("birthdaywishes_preload_info", null, "time_stamp=? AND type=? AND _uid=? AND _env=?", new String[]{String.valueOf(timeStamp), type, uid, env}, null, null, null);
            // Marked successful right after the query. The method only reads, so commit or
            // rollback changes nothing.
            db.setTransactionSuccessful();
            if (cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow("info"));
            }
            return null;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            db.endTransaction();
        }
    }

    /**
     * 保存BirthdayWishesUsers表记录
     *
     * @param context                应用上下文
     * @param timeStamp              更新时间戳
     * @param birthdayWishesUsers    实体数据
     * @param uid                    用户userid
     * @param env                    环境
     */
    public static void saveUsers(Context context, long timeStamp, BirthdayWishesUsers birthdayWishesUsers, String uid, String env) throws ResourceException {
        if (context == null || birthdayWishesUsers == null || TextUtils.isEmpty(uid) || TextUtils.isEmpty(env)) {
            return;
        }
        // The conversion time is measured and logged. A ResourceException from the conversion
        // reaches the caller before anything is written.
        long start = System.currentTimeMillis();
        String json = ClientResourceUtils.turnObjectToJsonParams(birthdayWishesUsers);
        Log.i("Robin", "turn BirthdayWishesUsers To JsonParams, time-->" + String.valueOf(System.currentTimeMillis() - start));
        saveInfo(context, timeStamp, json, "birthday_wishes_users", uid, env);
    }

    /**
     * Returns without writing when the JSON or any key is empty.
     */
    private static void saveInfo(Context context, long timeStamp, String json, String type, String uid, String env) {
        if (context == null || TextUtils.isEmpty(json) || TextUtils.isEmpty(type) || TextUtils.isEmpty(uid) || TextUtils.isEmpty(env)) {
            return;
        }
        SQLiteDatabase db = BirthdayWishesDbHelper.getInstance(context).getWritableDatabase();
        db.beginTransaction();

        Cursor cursor = null;
        try {
            long curTime = System.currentTimeMillis();
            ContentValues cv = new ContentValues();
            cv.put("time_stamp", timeStamp);
            cv.put("info", json);
            cv.put("type", type);
            cv.put("_uid", uid);
            cv.put("_env", env);
            // _modify_time is set on every save, but _create_time is added only on the insert
            // path, so an update keeps the row's first creation time.
            cv.put("_modify_time", curTime);
            // Updates the row that matches all four key columns, and inserts a new one only when
            // no row matched. Saving twice with the same keys leaves one row.
            int updateCount = db.update("birthdaywishes_preload_info", cv, "time_stamp=? AND type=? AND _uid=? AND _env=?", new String[]{String.valueOf(timeStamp), type, uid, env});
            if (updateCount <= 0) {
                cv.put("_create_time", curTime);
                db.insert("birthdaywishes_preload_info", null, cv);
            }
            // There is no catch, so an exception propagates and endTransaction rolls the write
            // back.
            db.setTransactionSuccessful();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            db.endTransaction();
        }
    }

    /**
     * 查询是否有BirthdayWishesUsers表记录
     *
     * @param context                上下文
     * @param timeStamp              更新时间戳
     * @param uid                    用户userid
     * @param env                    环境
     * @return                       (true--有记录，false--无记录)
     */
    public static boolean hasUsers(Context context, long timeStamp, String uid, String env) {
        return hasInfo(context, timeStamp, "birthday_wishes_users", uid, env);
    }

    /**
     * Uses the same four-key lookup as loadUsers, so a row with empty info counts as absent.
     */
    private static boolean hasInfo(Context context, long timeStamp, String type, String uid, String env) {
        if (context != null && !TextUtils.isEmpty(type) && !TextUtils.isEmpty(uid) && !TextUtils.isEmpty(env)) {
            return !TextUtils.isEmpty(queryInfo(context, timeStamp, type, uid, env));
        }
        return false;

    }

    /**
     * 删除时间戳早于timeStamp的BirthdayWishesUsers表记录
     *
     * @param context                上下文
     * @param timeStamp              更新时间戳
     * @param uid                    用户userid
     * @param env                    环境
     */
    public static void deleteUsers(Context context, long timeStamp, String uid, String env) {
        deleteInfo(context, timeStamp, "birthday_wishes_users", uid, env);
    }

    private static void deleteInfo(Context context, long timeStamp, String type, String uid, String env) {
        if (context == null || TextUtils.isEmpty(type) || TextUtils.isEmpty(uid) || TextUtils.isEmpty(env)) {
            return;
        }
        SQLiteDatabase db = BirthdayWishesDbHelper.getInstance(context).getWritableDatabase();
        db.beginTransaction();
        try {
            // Removes only rows whose time_stamp is below the given value. The row saved under
            // exactly timeStamp stays, and rows of other users, environments or types are not
            // touched.
            db.delete("birthdaywishes_preload_info", "time_stamp<? AND type=? AND _uid=? AND _env=?", new String[]{String.valueOf(timeStamp), type, uid, env});
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

}
