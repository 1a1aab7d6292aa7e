/*
 * Caches the current user's first page of "praised me" entries in SQLite, one serialized row per
 * entry.
 */
package com.nd.android.weiboui.business.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.nd.android.weiboui.bean.CmtIrtInterCurUserObjectExt;

import java.util.ArrayList;
import java.util.List;

/**
 * “赞过我的”列表第一页的本地缓存。
 */
public class CmtIrtInfterCurUserObjectExtDao {

    private static final String TABLE = WeiboDbHelper.TABLE_PRAISE_ME;

    public List<CmtIrtInterCurUserObjectExt> queryAllObjectExtList(long uid) {
        List<CmtIrtInterCurUserObjectExt> list = new ArrayList<CmtIrtInterCurUserObjectExt>();
        // Rows are ordered by _id, so entries come back in the order insertObjectExt wrote them.
        Cursor cursor = WeiboDbHelper.getInstance().getReadableDatabase().query(TABLE, new String[]{"data"},
                "uid = ?", new String[]{String.valueOf(uid)}, null, null, "_id");
        try {
            while (cursor.moveToNext()) {
                CmtIrtInterCurUserObjectExt ext = WeiboDbHelper.fromBytes(cursor.getBlob(0));
                // Blobs that decode to null are skipped rather than added as null items.
                if (ext != null) {
                    list.add(ext);
                }
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * 以新取到的列表替换该用户的缓存。
     */
    public void insertObjectExt(List<CmtIrtInterCurUserObjectExt> list, long uid) {
        SQLiteDatabase db = WeiboDbHelper.getInstance().getWritableDatabase();
        // The delete and all inserts share one transaction, so readers see either the old page or
        // the new one, never a mix.
        db.beginTransaction();
        try {
            // Deleting first makes this a replacement: an empty list clears the user's cache.
            db.delete(TABLE, "uid = ?", new String[]{String.valueOf(uid)});
            for (CmtIrtInterCurUserObjectExt ext : list) {
                ContentValues values = new ContentValues();
                values.put("uid", uid);
                values.put("data", WeiboDbHelper.toBytes(ext));
                db.insert(TABLE, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            // Without setTransactionSuccessful, for example after an exception, ending the
            // transaction rolls it back and the old cache stays.
            db.endTransaction();
        }
    }
}
