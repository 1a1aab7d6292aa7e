/*
 * Searches locally stored plain-text messages by substring, either grouped per conversation or
 * listed within one conversation. Both searches go through query. It escapes the key for LIKE,
 * converts the before bound into the stored time format and binds the arguments in placeholder
 * order. It returns a cursor, or null when there is no database, no key or an error; callers turn
 * null into an empty list. Recalled messages are excluded.
 */
package com.nd.android.coresdk.message.db;

import android.database.Cursor;
import android.util.Log;

import com.nd.android.coresdk.common.orm.IMDbUtils;
import com.nd.android.coresdk.common.orm.frame.DbUtils;
import com.nd.android.coresdk.common.orm.frame.sqlite.Selector;
import com.nd.android.coresdk.message.body.impl.TextBody;
import com.nd.android.coresdk.message.impl.IMMessage;
import com.nd.android.coresdk.message.search.SoughtMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地文本消息的搜索
 */
public final class MessageSearchDb {
    private static final String TAG = "MessageSearchDb";

    private MessageSearchDb() {
    }

    /**
     * @param before 毫秒，0 为不限
     * @return 各会话中含 key 的消息：条数与最近一条的时间，最近的会话在前
     */
    public static List<SoughtMessage> searchMessageByKey(String key, long before, int max, long offset) {
        List<SoughtMessage> result = new ArrayList<SoughtMessage>();
        // Groups the matches per conversation, with newest conversations first; max and offset
        // page over conversations, not over messages.
        Cursor cursor = query("SELECT conversationId, COUNT(*), MAX(time) FROM " + IMMessage.TABLE_NAME
                + " WHERE contentType = ? AND content LIKE ? AND recallFlag = 0 AND time < ? GROUP BY conversationId"
                + " ORDER BY MAX(time) DESC LIMIT ? OFFSET ?", key, before, max, offset);
        if (cursor == null) {
            return result;
        }
        try {
            while (cursor.moveToNext()) {
                SoughtMessage message = new SoughtMessage();
                message.setConversationId(cursor.getString(0));
                message.setMatchCount(cursor.getInt(1));
                // The stored time keeps seconds in its upper 32 bits, so a value of (7 << 32) +
                // 123 becomes 7000 milliseconds.
                message.setLastTime((cursor.getLong(2) >> 32) * 1000);
                result.add(message);
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    /**
     * @return 会话中含 key 的各条消息，新的在前
     */
    public static List<SoughtMessage> searchConversationMessageByKey(String conversationId, String key, long before, int max,
                                                                     long offset) {
        List<SoughtMessage> result = new ArrayList<SoughtMessage>();
        Cursor cursor = query("SELECT localMsgID, time FROM " + IMMessage.TABLE_NAME + " WHERE contentType = ? AND content LIKE ?"
                + " AND recallFlag = 0 AND time < ? AND conversationId = ? ORDER BY time DESC LIMIT ? OFFSET ?",
                key, before, max, offset, conversationId);
        if (cursor == null) {
            return result;
        }
        try {
            while (cursor.moveToNext()) {
                SoughtMessage message = new SoughtMessage();
                message.setConversationId(conversationId);
                message.setMatchCount(1);
                message.setLastTime((cursor.getLong(1) >> 32) * 1000);
                // Each hit is reloaded as a full message by its local id, one extra lookup per
                // row; the result is null if the message is no longer found.
                message.setMessage(MessageDbOperator.getMessageByLocalMsgId(conversationId, cursor.getString(0)));
                result.add(message);
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    private static Cursor query(String sql, String key, long before, int max, long offset, String... more) {
        DbUtils db = IMDbUtils.createDefaultIM();
        if (db == null || key == null || key.isEmpty()) {
            return null;
        }
        // Backslash, percent and underscore are escaped so the key matches literally; for example,
        // 50%_a becomes %50\%\_a%.
        String like = "%" + key.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "%";
        // Converts milliseconds to the stored format, so a before of 5000 becomes 5 << 32; a
        // before of 0 means no upper bound.
        long beforeTime = before > 0 ? (before / 1000) << 32 : Long.MAX_VALUE;
        List<String> args = new ArrayList<String>();
        args.add(TextBody.CONTENT_TYPE);
        args.add(like);
        args.add(String.valueOf(beforeTime));
        // Extra arguments go between the time bound and limit/offset, which must match the
        // placeholder order in sql.
        for (String value : more) {
            args.add(value);
        }
        args.add(String.valueOf(max));
        args.add(String.valueOf(offset));
        try {
            db.findAll(Selector.from(IMMessage.class).limit(1), null);
            // Appends an ESCAPE clause so that LIKE treats backslash as the escape character for
            // the escaped key.
            return db.getDatabase().rawQuery(sql.replace("LIKE ?", "LIKE ? ESCAPE '\\'"), args.toArray(new String[args.size()]));
        } catch (Exception e) {
            Log.w(TAG, "search: " + e);
            return null;
        }
    }
}
