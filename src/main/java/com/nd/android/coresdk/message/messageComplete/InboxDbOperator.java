/*
 * Saves and reads confirmed inbox records in the default IM database. Both methods do nothing when
 * no database is returned, and they log a DbException instead of throwing it.
 */
package com.nd.android.coresdk.message.messageComplete;

import android.util.Log;

import com.nd.android.coresdk.common.orm.IMDbUtils;
import com.nd.android.coresdk.common.orm.frame.DbUtils;
import com.nd.android.coresdk.common.orm.frame.exception.DbException;
import com.nd.android.coresdk.common.orm.frame.sqlite.Selector;

/**
 * 收件箱记录：登录后从最后确认的消息时间起补收收件箱
 */
public final class InboxDbOperator {

    private InboxDbOperator() {
    }

    public static void saveOperation(InboxItem item) {
        DbUtils db = IMDbUtils.createDefaultIM();
        if (db != null) {
            try {
                // saveOrUpdate keys on inboxId, so saving the same inbox id again replaces its
                // row.
                db.saveOrUpdate(item, null);
            } catch (DbException e) {
                Log.w("InboxDbOperator", "save: " + e);
            }
        }
    }

    /**
     * @return 最后确认的收件箱消息的时间（秒），没有时为 0
     */
    public static long getLastMsgTime() {
        DbUtils db = IMDbUtils.createDefaultIM();
        if (db != null) {
            try {
                // Reads one row by the msgTime ordering; an empty table, no database or a failed
                // query gives 0.
                InboxItem item = db.findFirst(Selector.from(InboxItem.class).orderBy("msgTime", true), null);
                return item == null ? 0 : item.getMsgTime();
            } catch (DbException e) {
                Log.w("InboxDbOperator", "last: " + e);
            }
        }
        return 0;
    }
}
