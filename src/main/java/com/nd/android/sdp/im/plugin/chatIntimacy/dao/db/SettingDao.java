/*
 * Reads every friend's intimacy record and writes a batch of them back, for bulk changes when the
 * on/off setting changes.
 */
package com.nd.android.sdp.im.plugin.chatIntimacy.dao.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.nd.android.sdp.im.plugin.chatIntimacy.dao.db.entity.ChatLevelRecord;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 开关设置变化时对全部亲密度记录的读写
 */
public class SettingDao {

    private final ChatIntimacyDbHelper helper;

    public SettingDao(Context context) {
        helper = ChatIntimacyDbHelper.getInstance(context);
    }

    public List<ChatLevelRecord> queryAll() throws SQLException {
        return helper.getDao(ChatLevelRecord.class).queryForAll();
    }

    public void updateAll(final List<ChatLevelRecord> records) throws SQLException {
        final Dao<ChatLevelRecord, String> dao = helper.getDao(ChatLevelRecord.class);
        // All the given records are updated in one transaction, so either all of them are written
        // or none are. update only changes rows that already exist. A record whose user id has no
        // row is not inserted, unlike in ChatLevelRecordDao.updateRecord.
        TransactionManager.callInTransaction(helper.getConnectionSource(), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                for (ChatLevelRecord record : records) {
                    dao.update(record);
                }
                return null;
            }
        });
    }
}
