/*
 * Reads the signed-in user from another app that shares this app's Linux user id, by opening that
 * app's "UcAccount.db" read-only and parsing it with the local current-user reader. get walks the
 * packages for the shared uid in order, skips this app's own package and stops at the first one
 * that yields a user. save and delete do nothing, so this source can only be read.
 */
package com.nd.smartcan.accountclient.dao;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.nd.smartcan.accountclient.CurrentUser;
import com.nd.smartcan.commons.util.database.ISQLiteDb;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.frame.util.AppContextUtils;

import java.io.File;

/**
 * 公用token获取dao
 */
public class UcShareTokenDao implements CurrentUserDao {


    /**
     * Returns null when no other package shares the uid or none holds a user; any exception, such
     * as a missing database file, is logged and ends the search, so later packages are not tried.
     */
    @Override
    public CurrentUser get() {
        CurrentUser currentUser = null;
        try {

            String[] packageNameList = getSharingPackages(AppContextUtils.getContext());

            if (null == packageNameList || packageNameList.length < 1) {
                return null;
            }


            for (String packageName : packageNameList) {
                // 排除自身
                if (TextUtils.equals(AppContextUtils.getContext().getPackageName(), packageName)) {
                    continue;
                }
                SQLiteDatabase database = openReadOnlyDatabase(AppContextUtils.getContext(), packageName);
                try {
                    ISQLiteDb db = new UcSQLiteDbImp(database);
                    currentUser = CurrentUserDaoLocalImpl.readCurrentUser(db);
                } finally {
                    // Closed in finally so that a failed read does not leave the other app's
                    // database open.
                    database.close();
                }
                if (null != currentUser) {
                    break;
                }
            }

        } catch (Exception e) {
            Logger.w(UcShareTokenDao.class.getSimpleName(), "get:" + e.getMessage());
        }


        return currentUser;
    }

    @Override
    public void save(CurrentUser user) {
    }

    @Override
    public void delete(long userId) {
    }


    /**
     * Gets this app's uid, then lists every package installed under that uid, this one included;
     * the result may be null, which get handles.
     */
    private static String[] getSharingPackages(Context context) throws PackageManager.NameNotFoundException {
        ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        return context.getPackageManager().getPackagesForUid(applicationInfo.uid);
    }


    private SQLiteDatabase openReadOnlyDatabase(Context context, String packageName) throws PackageManager.NameNotFoundException {
        Context otherContext = context.createPackageContext(packageName, Context.CONTEXT_IGNORE_SECURITY);
        // The path lies inside the other package's data directory, and the file must already exist
        // there, because a read-only open creates nothing.
        File databaseFile = otherContext.getDatabasePath("UcAccount.db");

        SQLiteDatabase database = SQLiteDatabase.openDatabase(databaseFile.getAbsolutePath(), null,
                SQLiteDatabase.OPEN_READONLY, new DatabaseErrorHandler() {

                    @Override
                    public void onCorruption(SQLiteDatabase dbObj) {
                        Logger.e(UcShareTokenDao.class.getSimpleName(), "database error");
                    }
                });

        return database;
    }
}
