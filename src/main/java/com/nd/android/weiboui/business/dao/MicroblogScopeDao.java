/*
 * Caches, per user id, the publish scopes as one row per scope that holds the scope's serialized
 * bytes. refreshScopeList deletes and rewrites all of that user's rows in one transaction.
 * queryScopeList reads them back in _id order, which is the order they were inserted. Both go
 * through the shared WeiboDbHelper instance.
 */
package com.nd.android.weiboui.business.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.nd.android.weibo.bean.user.MicroblogScope;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前用户可发布到的范围的本地缓存。
 */
public class MicroblogScopeDao {

    /**
     * 以新取到的范围替换该用户的缓存。
     */
    public void refreshScopeList(long uid, List<MicroblogScope> scopes) {
        SQLiteDatabase db = WeiboDbHelper.getInstance().getWritableDatabase();
        // The delete and the inserts share one transaction, so readers never see the user's rows
        // half replaced. If any step throws, endTransaction runs without setTransactionSuccessful
        // and rolls everything back, so the old cache stays. An empty scopes list leaves the user
        // with no rows.
        db.beginTransaction();
        try {
            db.delete(WeiboDbHelper.TABLE_SCOPE, "uid = ?", new String[]{String.valueOf(uid)});
            for (MicroblogScope scope : scopes) {
                ContentValues values = new ContentValues();
                values.put("uid", uid);
                values.put("data", WeiboDbHelper.toBytes(scope));
                db.insert(WeiboDbHelper.TABLE_SCOPE, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * @return 该用户缓存的范围
     */
    public List<MicroblogScope> queryScopeList(long uid) {
        List<MicroblogScope> scopes = new ArrayList<MicroblogScope>();
        Cursor cursor = WeiboDbHelper.getInstance().getReadableDatabase().query(WeiboDbHelper.TABLE_SCOPE,
                new String[]{"data"}, "uid = ?", new String[]{String.valueOf(uid)}, null, null, "_id");
        try {
            while (cursor.moveToNext()) {
                MicroblogScope scope = WeiboDbHelper.fromBytes(cursor.getBlob(0));
                // Rows that fail to deserialize, where fromBytes gives null, are skipped. The
                // result can therefore be shorter than the row count, and it is empty rather than
                // null when nothing is cached.
                if (scope != null) {
                    scopes.add(scope);
                }
            }
        } finally {
            cursor.close();
        }
        return scopes;
    }
}
