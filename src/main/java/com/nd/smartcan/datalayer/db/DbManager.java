/*
 * Lazily opens the shared smartcan_data.db through an SQLiteOpenHelper and hands it out wrapped in
 * UcSQLiteDbImp. The helper's create and upgrade hooks do nothing, so callers create their own
 * tables.
 */
package com.nd.smartcan.datalayer.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.nd.smartcan.accountclient.dao.UcSQLiteDbImp;
import com.nd.smartcan.commons.util.database.ISQLiteDb;
import com.nd.smartcan.frame.util.AppContextUtils;

/**
 * 数据层的本地数据库 smartcan_data.db，各缓存表由使用者建立。
 */
public final class DbManager {

    private static final DbManager INSTANCE = new DbManager();
    private ISQLiteDb mDb;
    private Context mContext;
    private SQLiteOpenHelper mHelper;

    private DbManager() {
    }

    public static DbManager instance() {
        return INSTANCE;
    }

    public synchronized ISQLiteDb getDb() {
        // Reopens when there is no database yet or the application context object has changed. The
        // old helper is closed first.
        if (mDb == null || mContext != AppContextUtils.getContext()) {
            if (mHelper != null) {
                mHelper.close();
            }
            mContext = AppContextUtils.getContext();
            mHelper = new SQLiteOpenHelper(mContext, "smartcan_data.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
            // getWritableDatabase opens or creates the file here, on the caller's thread, while
            // the lock is held.
            mDb = new UcSQLiteDbImp(mHelper.getWritableDatabase());
        }
        return mDb;
    }
}
