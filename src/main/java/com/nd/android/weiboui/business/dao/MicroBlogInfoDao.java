/*
 * Stores publish drafts and just-published microblogs in one table. The failed column separates
 * the two kinds, with 1 for drafts and 0 for published posts. A draft row is keyed by uid, local
 * creation time and scope. A published row is keyed by its server mid and keeps only the latest
 * copy. Each row's data column holds the whole serialized MicroblogInfoExt, and query decodes it
 * again.
 */
package com.nd.android.weiboui.business.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.nd.android.weibo.bean.user.MicroblogScope;
import com.nd.android.weiboui.bean.MicroblogInfoExt;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布的草稿与刚发出的微博。发布前每个范围存一条草稿（failed = 1，以本地创建时间标识），
 * 某个范围发布成功后删去它的草稿，并存入服务端返回的微博。
 */
public class MicroBlogInfoDao {

    private static final String TABLE = WeiboDbHelper.TABLE_MICROBLOG;

    /**
     * @return 当前用户在该本地创建时间的草稿
     */
    public List<MicroblogInfoExt> queryFailedBlogListAtATime(long uid, long localCreateAt) {
        // Matches only drafts, for every scope saved at that time; for example, one post sent to
        // two scopes returns two rows.
        return query("uid = ? AND failed = 1 AND local_create_at = ?",
                new String[]{String.valueOf(uid), String.valueOf(localCreateAt)});
    }

    /**
     * @return 当前用户的全部草稿，新的在前
     */
    public List<MicroblogInfoExt> queryFailedBlogList(long uid) {
        return query("uid = ? AND failed = 1", new String[]{String.valueOf(uid)});
    }

    /**
     * 存一条草稿：微博带着发布参数（其中的范围与本地创建时间）。
     */
    public void insertFailedMicroblog(MicroblogInfoExt microblog) {
        // getPostParam must be non-null here, since the scope and local time come from it.
        MicroblogScope scope = microblog.getPostParam().getScope();
        ContentValues values = new ContentValues();
        values.put("uid", microblog.getUid());
        values.put("local_create_at", microblog.getPostParam().getLocalCreateAt());
        // A null scope stores null columns, and deleteFailedCache's equality match cannot hit
        // those rows.
        values.put("scope_type", scope == null ? null : scope.scopeType);
        values.put("scope_id", scope == null ? null : scope.scopeId);
        values.put("failed", 1);
        // Drafts have no server id yet, so mid is 0; this keeps them out of insertNewMicroblog's
        // mid-based delete, which also requires failed = 0.
        values.put("mid", 0);
        values.put("data", WeiboDbHelper.toBytes(microblog));
        WeiboDbHelper.getInstance().getWritableDatabase().insert(TABLE, null, values);
    }

    /**
     * 删去该范围在该本地创建时间的草稿。
     */
    public void deleteFailedCache(long localCreateAt, MicroblogScope scope) {
        // The scope must be non-null; its type and id are bound as strings, which SQLite compares
        // using the columns' affinity.
        WeiboDbHelper.getInstance().getWritableDatabase().delete(TABLE,
                "failed = 1 AND local_create_at = ? AND scope_type = ? AND scope_id = ?",
                new String[]{String.valueOf(localCreateAt), String.valueOf(scope.scopeType), String.valueOf(scope.scopeId)});
    }

    /**
     * 存入发布到该范围的微博，同一条微博只存一次。
     */
    public void insertNewMicroblog(MicroblogInfoExt microblog, MicroblogScope scope) {
        SQLiteDatabase db = WeiboDbHelper.getInstance().getWritableDatabase();
        // Deletes by mid across all scopes, so saving the same microblog for a second scope
        // removes the first scope's row and only one copy remains.
        db.delete(TABLE, "failed = 0 AND mid = ?", new String[]{String.valueOf(microblog.getMid())});
        ContentValues values = new ContentValues();
        values.put("uid", microblog.getUid());
        // Published rows use the server timestamp, not the draft's local time, so sorting places
        // them by publish time.
        values.put("local_create_at", microblog.getLTimestamp());
        values.put("scope_type", scope.scopeType);
        values.put("scope_id", scope.scopeId);
        values.put("failed", 0);
        values.put("mid", microblog.getMid());
        values.put("data", WeiboDbHelper.toBytes(microblog));
        db.insert(TABLE, null, values);
    }

    private List<MicroblogInfoExt> query(String selection, String[] args) {
        List<MicroblogInfoExt> list = new ArrayList<MicroblogInfoExt>();
        Cursor cursor = WeiboDbHelper.getInstance().getReadableDatabase().query(TABLE, new String[]{"data"},
                selection, args, null, null, "local_create_at DESC");
        try {
            while (cursor.moveToNext()) {
                MicroblogInfoExt microblog = WeiboDbHelper.fromBytes(cursor.getBlob(0));
                // Entries that decode to null are left out, so the result may hold fewer items
                // than the rows matched.
                if (microblog != null) {
                    list.add(microblog);
                }
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
