/*
 * Adapts an Android SQLiteDatabase to the ISQLiteDb interface, so code written against that
 * interface, such as the current-user reader, can run on any opened database. Each method passes
 * its arguments straight to the wrapped database and returns its result unchanged.
 */
package com.nd.smartcan.accountclient.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.nd.smartcan.commons.util.database.ISQLiteDb;

public class UcSQLiteDbImp implements ISQLiteDb {


	/**
	 * Supplied by the caller, who opens and closes it; this wrapper never closes it.
	 */
	private SQLiteDatabase database;
	
	public UcSQLiteDbImp(SQLiteDatabase database) {
		this.database = database;
	}
	/**
	 * Meant to be followed by setTransactionSuccessful and then endTransaction; under
	 * SQLiteDatabase rules, endTransaction commits only if setTransactionSuccessful ran in
	 * between, and otherwise rolls back.
	 */
	@Override
	public void beginTransaction() {
		database.beginTransaction();
	}

	@Override
	public int delete(String table, String whereClause, String[] whereArgs) {
		return database.delete(table,whereClause,whereArgs);
	}

	@Override
	public void endTransaction() {
		database.endTransaction();
	}

	@Override
	public void execSQL(String sql) {
		database.execSQL(sql);
	}

	@Override
	public void execSQL(String sql, Object[] bindArgs)
			throws android.database.SQLException {
		database.execSQL(sql,bindArgs);
	}

	/**
	 * Returns the new row id, or -1 on failure, as SQLiteDatabase.insert does.
	 */
	@Override
	public long insert(String table, String nullColumnHack, ContentValues values) {
		return database.insert(table,nullColumnHack,values);
	}

	@Override
	public Cursor query(String table, String[] columns, String selection,
			String[] selectionArgs, String groupBy, String having,
			String orderBy) {
		return database.query(table,columns,selection,selectionArgs,groupBy,having,orderBy);
	}

	@Override
	public Cursor query(boolean distinct, String table, String[] columns,
			String selection, String[] selectionArgs, String groupBy,
			String having, String orderBy, String limit) {
		return database.query(distinct, table,columns,selection,selectionArgs,groupBy,having,orderBy,limit);
	}

	@Override
	public Cursor rawQuery(String sql, String[] selectionArgs) {
		return database.rawQuery(sql,selectionArgs);
	}

	@Override
	public void setTransactionSuccessful() {
		database.setTransactionSuccessful();
	}

	@Override
	public int update(String table, ContentValues values, String whereClause,
			String[] whereArgs) {
		return database.update(table,values,whereClause,whereArgs);
	}

	/**
	 * conflictAlgorithm takes the SQLiteDatabase CONFLICT_* constants.
	 */
	@Override
	public int updateWithOnConflict(String table, ContentValues values,
			String whereClause, String[] whereArgs, int conflictAlgorithm) {

		return database.updateWithOnConflict(table, values, whereClause, whereArgs,conflictAlgorithm);
	}

	@Override
	public long insertWithOnConflict(String table, String nullColumnHack,
			ContentValues values, int conflictAlgorithm) {

		return database.insertWithOnConflict(table, nullColumnHack, values, conflictAlgorithm);
	}
}
