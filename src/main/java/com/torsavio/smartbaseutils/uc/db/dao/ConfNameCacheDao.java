/*
 * Reads and writes user display names keyed by uid in a table of the data layer's database. Every
 * access goes through db(), which creates the table if it is absent before handing the database
 * back, so callers need no setup step and may call either method first.
 */
package com.torsavio.smartbaseutils.uc.db.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.nd.smartcan.commons.util.database.ISQLiteDb;
import com.nd.smartcan.datalayer.db.DbManager;
import com.torsavio.smartbaseutils.uc.db.object.ConfNameCache;

/**
 * 用户名缓存表 conf_name_cache（数据层数据库）。
 */
public final class ConfNameCacheDao {

    private static final String TABLE = "conf_name_cache";

    private ConfNameCacheDao() {
    }

    private static ISQLiteDb db() {
        ISQLiteDb db = DbManager.instance().getDb();
        // Running CREATE TABLE IF NOT EXISTS on each access costs a statement per call but makes
        // the first query safe on a fresh database.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (uid TEXT PRIMARY KEY, name TEXT)");
        return db;
    }

    /**
     * @return 缓存的名字，没有时为 null
     */
    public static String queryNameByUid(String uid) {
        Cursor cursor = db().query(TABLE, new String[]{"name"}, "uid = ?", new String[]{uid}, null, null, null);
        try {
            // Only the first matching row is read; uid is the primary key, so at most one row can
            // match.
            return cursor.moveToNext() ? cursor.getString(0) : null;
        } finally {
            // Closing in finally releases the cursor even when reading the column throws.
            cursor.close();
        }
    }

    public static void createOrUpdate(ConfNameCache cache) {
        ContentValues values = new ContentValues();
        values.put("uid", cache.getUid());
        values.put("name", cache.getName());
        db().insertWithOnConflict(TABLE, null, values, 5);
    }
}
