/*
 * Loads and saves one friend's intimacy record in chat_level_record, keyed by the friend's user id
 * string.
 */
package com.nd.android.sdp.im.plugin.chatIntimacy.dao.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.nd.android.sdp.im.plugin.chatIntimacy.dao.db.entity.ChatLevelRecord;

import java.sql.SQLException;

/**
 * 每位好友的亲密度记录
 */
public class ChatLevelRecordDao {

    private final ChatIntimacyDbHelper helper;

    public ChatLevelRecordDao(Context context) {
        helper = ChatIntimacyDbHelper.getInstance(context);
    }

    private Dao<ChatLevelRecord, String> dao() throws SQLException {
        return helper.getDao(ChatLevelRecord.class);
    }

    /**
     * @return 与该用户的记录；还没有时为一条新的（未保存的）空记录
     */
    public ChatLevelRecord queryRecord(String userId) throws SQLException {
        ChatLevelRecord record = dao().queryForId(userId);
        // Callers always get a record they can change. A missing row gives a new record with
        // default fields, which is written only once it is passed to updateRecord.
        return record != null ? record : new ChatLevelRecord(userId);
    }

    public void updateRecord(ChatLevelRecord record) throws SQLException {
        // createOrUpdate inserts the row when the id is new and overwrites it otherwise, so a
        // record from queryRecord can be saved either way.
        dao().createOrUpdate(record);
    }
}
