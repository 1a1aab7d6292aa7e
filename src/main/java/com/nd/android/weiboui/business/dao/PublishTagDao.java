/*
 * Stores two serialized lists of user groups for the current user: the visible list and the hidden
 * list. Each has one row, keyed by uid and a 0/1 visible flag. getCache and updateCache both build
 * their selector with args, so for the uid from GlobalSetting they address the same row.
 */
package com.nd.android.weiboui.business.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.nd.smartcan.accountclient.core.User;
import com.nd.weibo.GlobalSetting;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前用户选过的“指定的人可见”、“指定的人不可见”的人员名单。
 */
public class PublishTagDao {

    private static final String TABLE = WeiboDbHelper.TABLE_PUBLISH_TAG;

    /**
     * @param visible true 为可见名单，false 为不可见名单
     * @return 名单，没有存过时为 null
     */
    public List<List<User>> getCache(boolean visible) {
        Cursor cursor = WeiboDbHelper.getInstance().getReadableDatabase().query(TABLE, new String[]{"data"},
                "uid = ? AND visible = ?", args(visible), null, null, null);
        try {
            // Only the first matching row is read. Null means nothing has been stored yet, or the
            // stored blob could not be deserialized.
            return cursor.moveToFirst() ? WeiboDbHelper.<ArrayList<List<User>>>fromBytes(cursor.getBlob(0)) : null;
        } finally {
            cursor.close();
        }
    }

    public void updateCache(List<List<User>> tags, boolean visible) {
        SQLiteDatabase db = WeiboDbHelper.getInstance().getWritableDatabase();
        // The old row is removed before the insert, so each uid/visible pair ends with a single
        // row.
        db.delete(TABLE, "uid = ? AND visible = ?", args(visible));
        // Each inner list is copied into an ArrayList, so the outer and inner lists are ArrayLists
        // that Java serialization can write, whatever List types the caller passed.
        ArrayList<List<User>> copy = new ArrayList<List<User>>();
        for (List<User> tag : tags) {
            copy.add(new ArrayList<User>(tag));
        }
        ContentValues values = new ContentValues();
        values.put("uid", GlobalSetting.getUid());
        values.put("visible", visible ? 1 : 0);
        values.put("data", WeiboDbHelper.toBytes(copy));
        db.insert(TABLE, null, values);
    }

    private static String[] args(boolean visible) {
        // The stored flag is 1 or 0, as written in updateCache, so the selector must use the same
        // strings "1" and "0".
        return new String[]{String.valueOf(GlobalSetting.getUid()), visible ? "1" : "0"};
    }
}
