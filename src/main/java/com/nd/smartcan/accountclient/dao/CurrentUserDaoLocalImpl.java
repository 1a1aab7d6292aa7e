/*
 * Keeps the logged-in user in a local SQLite table and rebuilds a CurrentUser, with its MacToken
 * and third-party login details, from it. A lazily created SQLiteOpenHelper is shared statically
 * and rebuilt when the application context object changes. Each call wraps the writable database
 * in a new UcSQLiteDbImp. save replaces the whole table in one transaction, so it leaves at most
 * one row. get reads the first row through readCurrentUser, which the content-provider DAO also
 * reuses with a different query source.
 */
package com.nd.smartcan.accountclient.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.nd.smartcan.accountclient.CurrentUser;
import com.nd.smartcan.accountclient.core.MacToken;
import com.nd.smartcan.accountclient.thirdLogin.common.ThirdLoginParam;
import com.nd.smartcan.accountclient.thirdLogin.common.ThirdPlatformLoginInfo;
import com.nd.smartcan.commons.util.database.ISQLiteDb;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.frame.util.AppContextUtils;

import java.util.Date;

/**
 * 当前用户保存在本应用的数据库 UcAccount.db 的 current_user 表中（只有一行）。
 */
public class CurrentUserDaoLocalImpl implements CurrentUserDao {

    static final String DATABASE = "UcAccount.db";
    /**
     * Passed as the table name by readCurrentUser; the provider-backed DAO ignores it.
     */
    static final String TABLE = "current_user";
    private static final String TAG = "CurrentUserDaoLocalImpl";

    /**
     * Created, closed and replaced only inside the synchronized db() method.
     */
    private static SQLiteOpenHelper sHelper;
    /**
     * The context the helper was built with. It is compared by identity to notice a different
     * application context.
     */
    private static Context sContext;

    private static synchronized ISQLiteDb db() {
        // Rebuilds the helper when there is none yet or AppContextUtils now returns a different
        // context object. The old helper is closed first so its connection is released.
        if (sHelper == null || sContext != AppContextUtils.getContext()) {
            if (sHelper != null) {
                sHelper.close();
            }
            sContext = AppContextUtils.getContext();
            // Version 1 with an empty onUpgrade. An existing database keeps the table exactly as
            // onCreate made it when the database was first created.
            sHelper = new SQLiteOpenHelper(sContext, DATABASE, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // user_id is the primary key. associate_users holds a comma-joined id list,
                    // and the tp_ columns hold third-party login data.
                    db.execSQL("CREATE TABLE " + TABLE + " (user_id INTEGER PRIMARY KEY, passport_id INTEGER,"
                            + " access_token TEXT, refresh_token TEXT, mac_key TEXT, mac_algorithm TEXT,"
                            + " expire_at INTEGER, server_time INTEGER, login_time INTEGER, associate_users TEXT,"
                            + " tp_platform_type TEXT, tp_app_key TEXT, tp_user_id TEXT, tp_access_token TEXT)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        // getWritableDatabase reuses the helper's open database, and only the wrapper is new on
        // each call.
        return new UcSQLiteDbImp(sHelper.getWritableDatabase());
    }

    @Override
    public CurrentUser get() {
        try {
            // Read errors, such as a missing column or a bad associate id, are logged and treated
            // as no saved user.
            return readCurrentUser(db());
        } catch (Exception e) {
            Logger.w(TAG, "get: " + e.getMessage());
            return null;
        }
    }

    @Override
    public void save(CurrentUser user) {
        // A null token leaves every token column out of the row. They then read back as null
        // strings and null dates.
        MacToken token = user.getMacToken();
        ContentValues values = new ContentValues();
        values.put("user_id", user.getUserId());
        values.put("passport_id", user.getPassportId());
        if (token != null) {
            values.put("access_token", token.getAccessToken());
            values.put("refresh_token", token.getRefreshToken());
            values.put("mac_key", token.getMacKey());
            values.put("mac_algorithm", token.getMacAlgorithm());
            // Dates are stored as epoch milliseconds. A null date writes SQL NULL, which date()
            // turns back into null.
            values.put("expire_at", token.getExpireAt() == null ? null : token.getExpireAt().getTime());
            values.put("server_time", token.getCurrentTime() == null ? null : token.getCurrentTime().getTime());
        }
        values.put("login_time", user.getLoginTime());
        // Ids are joined with commas, so [7, 9] becomes 7,9. An empty list gives an empty string,
        // which reading treats as no associates.
        values.put("associate_users", TextUtils.join(",", user.getAssociateUsers()));
        // The third-party param and info are written separately. Reading restores both only when
        // tp_platform_type is non-empty.
        if (user.getThirdLoginParam() != null) {
            values.put("tp_platform_type", user.getThirdLoginParam().getPlatformType());
            values.put("tp_app_key", user.getThirdLoginParam().getAppKey());
        }
        if (user.getTPLoginInfo() != null) {
            values.put("tp_user_id", user.getTPLoginInfo().getUserID());
            values.put("tp_access_token", user.getTPLoginInfo().getAccessToken());
        }
        ISQLiteDb db = db();
        // Delete and insert share one transaction, so an exception before setTransactionSuccessful
        // rolls back the delete and the previous row survives.
        db.beginTransaction();
        try {
            db.delete(TABLE, null, null);
            db.insert(TABLE, null, values);
            db.setTransactionSuccessful();
        } finally {
            // Always ends the transaction, committing only when it was marked successful.
            db.endTransaction();
        }
    }

    @Override
    public void delete(long userId) {
        // Only a row with this user id is removed; any other id leaves the saved user untouched.
        db().delete(TABLE, "user_id = ?", new String[]{String.valueOf(userId)});
    }

    /**
     * @return 数据库 db 的 current_user 表中的用户，没有时为 null
     */
    public static CurrentUser readCurrentUser(ISQLiteDb db) {
        // Reads all columns with no filter or order. Because save keeps one row, the first row is
        // the user.
        Cursor cursor = db.query(TABLE, null, null, null, null, null, null);
        try {
            // An empty table gives null.
            if (!cursor.moveToNext()) {
                return null;
            }
            CurrentUser user = new CurrentUser(cursor.getLong(cursor.getColumnIndex("user_id")));
            user.setPassportId(cursor.getLong(cursor.getColumnIndex("passport_id")));
            // A MacToken is always attached, even when every token column is null.
            MacToken token = new MacToken();
            token.setAccessToken(cursor.getString(cursor.getColumnIndex("access_token")));
            token.setRefreshToken(cursor.getString(cursor.getColumnIndex("refresh_token")));
            token.setMacKey(cursor.getString(cursor.getColumnIndex("mac_key")));
            token.setMacAlgorithm(cursor.getString(cursor.getColumnIndex("mac_algorithm")));
            token.setExpireAt(date(cursor, "expire_at"));
            token.setCurrentTime(date(cursor, "server_time"));
            user.setMacToken(token);
            user.setLoginTime(cursor.getLong(cursor.getColumnIndex("login_time")));
            String associates = cursor.getString(cursor.getColumnIndex("associate_users"));
            if (!TextUtils.isEmpty(associates)) {
                // Each part must parse as a long, or the whole read fails. String.split drops
                // trailing empty parts, so 7,9, still works, but a leading comma gives an empty
                // first part and throws.
                for (String id : associates.split(",")) {
                    user.getAssociateUsers().add(Long.parseLong(id));
                }
            }
            String platform = cursor.getString(cursor.getColumnIndex("tp_platform_type"));
            // Third-party data is restored only when a platform type was stored. Both the param
            // and the info are then built, even if the user id or token column is null.
            if (!TextUtils.isEmpty(platform)) {
                user.setTPLoginParam(new ThirdLoginParam.LoginParamBuilder().setPlatFormType(platform)
                        .setAppKey(cursor.getString(cursor.getColumnIndex("tp_app_key"))).build());
                user.setTPLoginInfo(new ThirdPlatformLoginInfo.LoginInfoBuilder()
                        .setUserID(cursor.getString(cursor.getColumnIndex("tp_user_id")))
                        .setAccessToken(cursor.getString(cursor.getColumnIndex("tp_access_token"))).build());
            }
            return user;
        } finally {
            // Closed in finally, so the cursor is released on the empty-table return and on parse
            // errors as well.
            cursor.close();
        }
    }

    /**
     * Turns a millisecond column into a Date. SQL NULL stays null instead of the 0 that getLong
     * would return.
     */
    private static Date date(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return cursor.isNull(index) ? null : new Date(cursor.getLong(index));
    }
}
