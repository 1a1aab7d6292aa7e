/*
 * Reads the current user from another app's content provider by reusing
 * CurrentUserDaoLocalImpl.readCurrentUser. It passes in a UcSQLiteDbImp whose query is redirected
 * to the provider URI, so the column names must match the local table. save and delete are empty,
 * so this implementation never writes.
 */
package com.nd.smartcan.accountclient.dao;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.nd.smartcan.accountclient.CurrentUser;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.frame.util.AppContextUtils;

/**
 * 单点登录应用（com.nd.maf.login）提供的当前用户：读取其内容提供者的 current_user，
 * 由该应用保存与删除。
 */
public class CurrentUserDaoContentProviderImpl implements CurrentUserDao {

    private static final Uri URI = Uri.parse("content://com.nd.maf.login.provider/current_user");

    @Override
    public CurrentUser get() {
        final Context context = AppContextUtils.getContext();
        try {
            return CurrentUserDaoLocalImpl.readCurrentUser(new UcSQLiteDbImp(null) {
                @Override
                public Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
                                    String groupBy, String having, String orderBy) {
                    // The table name, groupBy and having are dropped because the URI picks the
                    // data. Columns, selection, arguments and order pass through to the provider.
                    Cursor cursor = context.getContentResolver().query(URI, columns, selection, selectionArgs, orderBy);
                    if (cursor == null) {
                        // A null cursor means the provider could not be reached. Throwing here
                        // makes the catch below return null instead of readCurrentUser failing on
                        // a null cursor.
                        throw new IllegalStateException("no provider for " + URI);
                    }
                    return cursor;
                }
            });
        } catch (Exception e) {
            // Any failure, including a missing provider or unreadable columns, is logged and
            // reported as no saved user.
            Logger.w("CurrentUserDaoContentProviderImpl", "get: " + e.getMessage());
            return null;
        }
    }

    @Override
    public void save(CurrentUser user) {
    }

    @Override
    public void delete(long userId) {
    }
}
