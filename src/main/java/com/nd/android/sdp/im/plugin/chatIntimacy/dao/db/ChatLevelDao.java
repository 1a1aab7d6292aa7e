/*
 * Reads and replaces the local cache of level definitions in the chat_level table, keyed by level
 * id, through the shared database helper.
 */
package com.nd.android.sdp.im.plugin.chatIntimacy.dao.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.nd.android.sdp.im.plugin.chatIntimacy.dao.db.entity.CachedChatLevel;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 等级缓存
 */
public class ChatLevelDao {

    private final ChatIntimacyDbHelper helper;

    public ChatLevelDao(Context context) {
        helper = ChatIntimacyDbHelper.getInstance(context);
    }

    /**
     * The Dao is fetched from the helper on each call and is not stored in a field.
     */
    private Dao<CachedChatLevel, Integer> dao() throws SQLException {
        return helper.getDao(CachedChatLevel.class);
    }

    public List<CachedChatLevel> queryAll() throws SQLException {
        return dao().queryForAll();
    }

    /**
     * @return 该 id 的等级，没有时为 null
     */
    public CachedChatLevel queryById(int levelId) throws SQLException {
        return dao().queryForId(levelId);
    }

    /**
     * 以 levels 替换全部缓存
     */
    public void replaceAll(final List<CachedChatLevel> levels) throws SQLException {
        // The Dao is taken outside the transaction so that the anonymous Callable can capture it
        // as a final local.
        final Dao<CachedChatLevel, Integer> dao = dao();
        // Every cached row is deleted and the given levels are inserted in one transaction, so a
        // failed insert also rolls back the delete. An empty list leaves the table empty. Two
        // levels with the same id make create fail, and the whole replacement is rolled back.
        TransactionManager.callInTransaction(helper.getConnectionSource(), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                dao.deleteBuilder().delete();
                for (CachedChatLevel level : levels) {
                    dao.create(level);
                }
                return null;
            }
        });
    }
}
