/*
 * Static helpers for the message table. Every call opens the default IM database through
 * IMDbUtils. When no database is available, queries return an empty list, null or 0, and writes do
 * nothing. Database errors are logged and turned into those same empty results rather than thrown.
 * Raw SQL paths first run a one-row select so that the table exists. Lookups are scoped by
 * conversationId and ordered by the time column.
 */
package com.nd.android.coresdk.message.db;

import android.database.Cursor;
import android.util.Log;

import com.nd.android.coresdk.common.orm.IMDbUtils;
import com.nd.android.coresdk.common.orm.frame.DbUtils;
import com.nd.android.coresdk.common.orm.frame.exception.DbException;
import com.nd.android.coresdk.common.orm.frame.sqlite.Selector;
import com.nd.android.coresdk.common.orm.frame.sqlite.WhereBuilder;
import com.nd.android.coresdk.message.impl.IMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息表的存取
 */
public final class MessageDbOperator {
    private static final String TAG = "MessageDbOperator";

    private MessageDbOperator() {
    }

    /**
     * Never returns null: a missing database or a DbException yields a new empty list.
     */
    private static List<IMMessage> find(Selector selector) {
        DbUtils db = IMDbUtils.createDefaultIM();
        if (db != null) {
            try {
                return db.findAll(selector, null);
            } catch (DbException e) {
                Log.w(TAG, "find: " + e);
            }
        }
        return new ArrayList<IMMessage>();
    }

    private static IMMessage findFirst(Selector selector) {
        // Limits the selector to one row, so the method returns the first match under the
        // selector's ordering, or null when nothing matches.
        List<IMMessage> list = find(selector.limit(1));
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Runs a write statement with bound arguments; any exception, such as an SQL error, is logged
     * and ignored.
     */
    private static void exec(String sql, Object[] args) {
        DbUtils db = IMDbUtils.createDefaultIM();
        if (db == null) {
            return;
        }
        try {
            // 表在第一次查询时建立
            db.findAll(Selector.from(IMMessage.class).limit(1), null);
            db.getDatabase().execSQL(sql, args);
        } catch (Exception e) {
            Log.w(TAG, "exec: " + e);
        }
    }

    /**
     * Base condition for the Selector-based lookups below; further conditions are chained onto it
     * with and.
     */
    private static WhereBuilder inConversation(String conversationId) {
        return WhereBuilder.b("conversationId", "=", conversationId);
    }

    public static IMMessage getMessageByLocalMsgId(String conversationId, String localMsgId) {
        return findFirst(Selector.from(IMMessage.class).where(inConversation(conversationId).and("localMsgID", "=", localMsgId)));
    }

    public static IMMessage getMessageByMsgId(String conversationId, long msgId) {
        return findFirst(Selector.from(IMMessage.class).where(inConversation(conversationId).and("msgId", "=", msgId)));
    }

    /**
     * 只保存要保存到本地的消息
     */
    public static void saveOrUpdate(IMMessage message) {
        // Messages whose isSaveDb is false, and null messages, are skipped without touching the
        // database.
        if (message == null || !message.isSaveDb()) {
            return;
        }
        DbUtils db = IMDbUtils.createDefaultIM();
        if (db != null) {
            try {
                message.prepareSave();
                db.saveOrUpdate(message, null);
            } catch (DbException e) {
                Log.w(TAG, "save: " + e);
            }
        }
    }

    public static void deleteMessage(IMMessage message) {
        if (message != null) {
            // Deletes by localMsgID alone, without limiting the delete to the message's
            // conversation.
            exec("DELETE FROM " + IMMessage.TABLE_NAME + " WHERE localMsgID = ?", new Object[]{message.getLocalMsgID()});
        }
    }

    public static void deleteAllMessages(String conversationId) {
        exec("DELETE FROM " + IMMessage.TABLE_NAME + " WHERE conversationId = ?", new Object[]{conversationId});
    }

    public static List<IMMessage> getAllSendingMessage(String conversationId) {
        return find(Selector.from(IMMessage.class).where(inConversation(conversationId).and("status", "=", 1)));
    }

    /**
     * 会话取得服务端id后，本地id下的消息改到服务端id下
     */
    public static void resetMessageConversationId(String oldId, String newId) {
        // Moves every stored message from the old id to the new id in one statement, so the
        // history follows the conversation.
        exec("UPDATE " + IMMessage.TABLE_NAME + " SET conversationId = ? WHERE conversationId = ?", new Object[]{newId, oldId});
    }

    /**
     * @return time 之前（0 为不限）最新的 count 条消息，新的在前
     */
    public static List<IMMessage> getEarlierMessages(String conversationId, long time, int count) {
        WhereBuilder where = inConversation(conversationId);
        // Example: time 0 with count 20 returns the 20 newest messages; a time t returns the 20
        // newest messages strictly before t.
        if (time > 0) {
            where.and("time", "<", time);
        }
        return find(Selector.from(IMMessage.class).where(where).orderBy("time", true).limit(count));
    }

    /**
     * @return time 之后的 count 条消息，旧的在前
     */
    public static List<IMMessage> getLaterMessages(String conversationId, long time, int count) {
        // Returns messages strictly later than time in ascending order, so the result is the count
        // messages that follow it.
        return find(Selector.from(IMMessage.class).where(inConversation(conversationId).and("time", ">", time))
                .orderBy("time", false).limit(count));
    }

    public static IMMessage getLatestMessage(String conversationId) {
        return findFirst(Selector.from(IMMessage.class).where(inConversation(conversationId)).orderBy("time", true));
    }

    /**
     * @return 最新一条收到的消息（有服务端id）
     */
    public static IMMessage getLatestReceivedMessage(String conversationId, String selfUri) {
        // Excludes the user's own messages and any message without a positive server id.
        return findFirst(Selector.from(IMMessage.class).where(inConversation(conversationId).and("sender", "!=", selfUri)
                .and("msgId", ">", 0)).orderBy("time", true));
    }

    /**
     * Counts unread, unrecalled messages from other senders with a raw COUNT query; a missing
     * database or any failure gives 0.
     */
    public static int getUnreadCount(String conversationId, String selfUri) {
        DbUtils db = IMDbUtils.createDefaultIM();
        if (db == null) {
            return 0;
        }
        try {
            // The same one-row select used in exec, so the table exists before the raw query runs.
            db.findAll(Selector.from(IMMessage.class).limit(1), null);
            Cursor cursor = db.getDatabase().rawQuery("SELECT COUNT(*) FROM " + IMMessage.TABLE_NAME
                    + " WHERE conversationId = ? AND sender != ? AND read = 0 AND recallFlag = 0", new String[]{conversationId, selfUri});
            try {
                return cursor.moveToFirst() ? cursor.getInt(0) : 0;
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            Log.w(TAG, "unread: " + e);
            return 0;
        }
    }

    /**
     * 会话中服务端id不大于 msgId（0 为全部）的消息标为已读
     */
    public static void markRead(String conversationId, long msgId) {
        // Example: msgId 500 marks every row with msgId up to 500 as read, while 0 or a negative
        // id marks the whole conversation.
        if (msgId > 0) {
            exec("UPDATE " + IMMessage.TABLE_NAME + " SET read = 1 WHERE conversationId = ? AND msgId <= ?",
                    new Object[]{conversationId, msgId});
        } else {
            exec("UPDATE " + IMMessage.TABLE_NAME + " SET read = 1 WHERE conversationId = ?", new Object[]{conversationId});
        }
    }
}
