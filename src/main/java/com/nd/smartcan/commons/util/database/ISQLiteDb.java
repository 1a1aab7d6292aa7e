/*
 * Abstracts database access behind SQLite-style calls: table-level insert, update and delete with
 * optional conflict handling, raw and builder-style queries that return a Cursor, plain SQL
 * execution, and explicit transaction control through begin, mark successful and end.
 */
package com.nd.smartcan.commons.util.database;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * 数据库操作接口，方法与 SQLiteDatabase 的同名方法相同。
 */
public interface ISQLiteDb {

    void beginTransaction();

    int delete(String table, String whereClause, String[] whereArgs);

    void endTransaction();

    void execSQL(String sql);

    void execSQL(String sql, Object[] bindArgs) throws android.database.SQLException;

    long insert(String table, String nullColumnHack, ContentValues values);

    /**
     * Each returned Cursor holds database resources until the caller closes it.
     */
    Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy,
                 String having, String orderBy);

    Cursor query(boolean distinct, String table, String[] columns, String selection, String[] selectionArgs,
                 String groupBy, String having, String orderBy, String limit);

    Cursor rawQuery(String sql, String[] selectionArgs);

    void setTransactionSuccessful();

    int update(String table, ContentValues values, String whereClause, String[] whereArgs);

    /**
     * The int code selects the conflict handling; the interface itself defines no constants for
     * it.
     */
    int updateWithOnConflict(String table, ContentValues values, String whereClause, String[] whereArgs,
                             int conflictAlgorithm);

    long insertWithOnConflict(String table, String nullColumnHack, ContentValues values, int conflictAlgorithm);
}
