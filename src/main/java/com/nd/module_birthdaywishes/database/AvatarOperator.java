/*
 * Static helpers that read and write per-user avatar rows (url, download state, update time) in
 * the birthdaywishes_avatar_info table of the BirthdayWishesDbHelper database. Rows are grouped by
 * comparing their update_time string with the reference date and the day after it, both formatted
 * by DateFormatUtils: matching rows count as current, and all other rows count as outdated.
 * saveAvatars upserts by user_id, updateAvatar changes the url and state of an existing row, and
 * getAvatarsBeforeToday and deleteOutdatedAvatars use the same predicate, so they select the same
 * rows. In SQL a NULL update_time fails both "=" and "!=", so such a row is never returned or
 * deleted.
 */
package com.nd.module_birthdaywishes.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.nd.module_birthdaywishes.database.BirthdayWishesDbHelper;
import com.nd.module_birthdaywishes.model.BirthdayWishesAvatar;
import com.nd.module_birthdaywishes.sdk.utils.DateFormatUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AvatarOperator {

    /**
     * 查找更新时间为date当天或次日的所有Avatar信息
     */
    public static List<BirthdayWishesAvatar> getAvatarsAfterDay(Context context, Date date) {
        SQLiteDatabase db = BirthdayWishesDbHelper.getInstance(context).getWritableDatabase();
        List<BirthdayWishesAvatar> avatars = new ArrayList<>();
        // The match is plain string equality, so update_time must be stored in the same format
        // that formatDate and formatNextDate produce.
        String today = DateFormatUtils.formatDate(date);
        String tomorrow = DateFormatUtils.formatNextDate(date);
        db.beginTransaction();
        Cursor cursor = db.rawQuery("select * from birthdaywishes_avatar_info where update_time=? or update_time=?", new String[]{today, tomorrow});
        try {
            // Each row becomes a new BirthdayWishesAvatar, and its columns are looked up by name.
            while (cursor.moveToNext()) {
                BirthdayWishesAvatar w = new BirthdayWishesAvatar();
                w.setUser_id(cursor.getString(cursor.getColumnIndex("user_id")));
                w.setAvatar_url(cursor.getString(cursor.getColumnIndex("avatar_url")));
                w.setDownload_state(cursor.getInt(cursor.getColumnIndex("download_state")));
                w.setUpdate_time(cursor.getString(cursor.getColumnIndex("update_time")));
                avatars.add(w);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e("AvatarInfoOperator", "getBirthdayWishesAvatarByAfterDay: ", e);
        } finally {
            db.endTransaction();
            if (cursor != null) {
                cursor.close();
            }
        }
        return avatars;
    }

    /**
     * 更新相应uid的头像信息（url，下载状态）
     *
     * @param user_id        用户id
     * @param url            头像url
     * @param download_state 下载状态
     */
    public static void updateAvatar(Context context, String user_id, String url, int download_state) {
        SQLiteDatabase db = BirthdayWishesDbHelper.getInstance(context).getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("avatar_url", url);
        cv.put("download_state", download_state);
        // Only changes a row that already exists: if no row has this user_id, nothing is inserted.
        // update_time is not touched, so the row stays in the same current or outdated group.
        db.update("birthdaywishes_avatar_info", cv, "user_id=?", new String[]{user_id});
    }

    /**
     * 保存birthdayWishesAvatars到数据库中
     */
    public static void saveAvatars(Context context, List<BirthdayWishesAvatar> avatars) {
        // A null or empty list returns before the database is opened.
        if (avatars == null || avatars.isEmpty()) {
            return;
        }
        SQLiteDatabase db = BirthdayWishesDbHelper.getInstance(context).getWritableDatabase();
        db.beginTransaction();
        try {
            for (BirthdayWishesAvatar avatar : avatars) {
                ContentValues cv = new ContentValues();
                cv.put("user_id", avatar.getUser_id());
                cv.put("avatar_url", avatar.getAvatar_url());
                cv.put("download_state", avatar.getDownload_state());
                cv.put("update_time", avatar.getUpdate_time());
                // An upsert by user_id: update first, and insert only when no row matched. If the
                // list holds the same user_id twice, the second entry updates the row the first
                // one inserted, so the last values win.
                if (db.update("birthdaywishes_avatar_info", cv, "user_id=?", new String[]{avatar.getUser_id()})<=0) {
                    db.insert("birthdaywishes_avatar_info", null, cv);
                }
            }
            // All writes in the list commit together. There is no catch, so an exception
            // propagates to the caller, and endTransaction then rolls back every write this call
            // made.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * 查找更新时间既不是date当天也不是次日的所有Avatar信息
     */
    public static List<BirthdayWishesAvatar> getAvatarsBeforeToday(Context context, Date date) {
        SQLiteDatabase db = BirthdayWishesDbHelper.getInstance(context).getWritableDatabase();
        List<BirthdayWishesAvatar> avatars = new ArrayList<>();
        String today = DateFormatUtils.formatDate(date);
        String tomorrow = DateFormatUtils.formatNextDate(date);
        db.beginTransaction();
        // Uses the same predicate as deleteOutdatedAvatars, which gives the list of rows that a
        // later delete with the same date would remove.
        Cursor cursor = db.rawQuery("select * from birthdaywishes_avatar_info where update_time!=? and update_time!=? ", new String[]{today, tomorrow});
        try {
            while (cursor.moveToNext()) {
                BirthdayWishesAvatar w = new BirthdayWishesAvatar();
                w.setUser_id(cursor.getString(cursor.getColumnIndex("user_id")));
                w.setAvatar_url(cursor.getString(cursor.getColumnIndex("avatar_url")));
                w.setDownload_state(cursor.getInt(cursor.getColumnIndex("download_state")));
                w.setUpdate_time(cursor.getString(cursor.getColumnIndex("update_time")));
                avatars.add(w);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e("AvatarInfoOperator", "getBirthdayWishesAvatarByBeforeToday: ", e);
        } finally {
            db.endTransaction();
            if (cursor != null) {
                cursor.close();
            }
        }
        return avatars;
    }

    /**
     * 删除更新时间既不是date当天也不是次日的avatar表记录
     *
     * @return 删除的记录数
     */
    public static int deleteOutdatedAvatars(Context context, Date date) {
        SQLiteDatabase db = BirthdayWishesDbHelper.getInstance(context).getWritableDatabase();
        String today = DateFormatUtils.formatDate(date);
        String tomorrow = DateFormatUtils.formatNextDate(date);
        // A single delete statement, with no explicit transaction around it. It returns the number
        // of rows removed, which is 0 when every row is current.
        return db.delete("birthdaywishes_avatar_info", "update_time!=? and update_time!=?", new String[]{today, tomorrow});
    }

}
