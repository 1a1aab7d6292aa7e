/*
 * Owns the ORMLite SQLite database that the chat-level DAOs share. A single instance per process
 * opens the file, and when the database is first created it builds the level cache table and the
 * per-friend record table. ChatLevelDao, ChatLevelRecordDao and SettingDao each fetch this same
 * instance and ask it for their Dao objects.
 */
package com.nd.android.sdp.im.plugin.chatIntimacy.dao.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.nd.android.sdp.im.plugin.chatIntimacy.dao.db.entity.CachedChatLevel;
import com.nd.android.sdp.im.plugin.chatIntimacy.dao.db.entity.ChatLevelRecord;

import java.sql.SQLException;

/**
 * 聊天养成的本地库：等级缓存与每位好友的亲密度记录
 */
class ChatIntimacyDbHelper extends OrmLiteSqliteOpenHelper {

    private static final String DB_NAME = "chat_intimacy.db";
    private static final int DB_VERSION = 1;
    private static ChatIntimacyDbHelper sInstance;

    private ChatIntimacyDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * The helper is created lazily under the class lock, so callers on different threads get the
     * same instance. It keeps the application context rather than the caller's, so the static
     * reference does not hold on to an Activity.
     */
    static synchronized ChatIntimacyDbHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ChatIntimacyDbHelper(context.getApplicationContext());
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, CachedChatLevel.class);
            TableUtils.createTable(connectionSource, ChatLevelRecord.class);
        } catch (SQLException e) {
            throw new IllegalStateException("create chat intimacy tables", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }
}
