/*
 * Static access to the Conversation table. Each call fetches the default IM database, builds a
 * WhereBuilder condition and turns the stored ConversationBean rows back into conversation objects
 * through IMConversationImpl.createInstance. Every read sorts newest first by lastMsgTime.
 * Failures are logged, not thrown, so callers get an empty list, null or a silent no-op when the
 * database is null or a query fails.
 */
package com.nd.android.coresdk.conversation.db;

import android.util.Log;

import com.nd.android.coresdk.common.orm.IMDbUtils;
import com.nd.android.coresdk.common.orm.frame.DbUtils;
import com.nd.android.coresdk.common.orm.frame.exception.DbException;
import com.nd.android.coresdk.common.orm.frame.sqlite.Selector;
import com.nd.android.coresdk.common.orm.frame.sqlite.WhereBuilder;
import com.nd.android.coresdk.contact.impl.ContactType;
import com.nd.android.coresdk.conversation.ConversationBean;
import com.nd.android.coresdk.conversation.impl.IMConversationImpl;
import com.nd.android.coresdk.conversation.interfaces.IIMConversation;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话表的存取；读出的会话经会话创建者还原
 */
public final class ConversationDbOperator {
    private static final String TAG = "ConversationDbOperator";

    private ConversationDbOperator() {
    }

    public static void saveOrUpdateConversation(IMConversationImpl conversation) {
        DbUtils db = IMDbUtils.createDefaultIM();
        // A null database or conversation makes the call do nothing.
        if (db == null || conversation == null) {
            return;
        }
        try {
            // Only the bean is saved, so conversation state is stored only as far as it was copied
            // into the bean, e.g. lastMsgTime through resetLastMsg.
            db.saveOrUpdate(conversation.getBean(), null);
        } catch (DbException e) {
            Log.w(TAG, "save: " + e);
        }
    }

    private static List<IIMConversation> find(WhereBuilder where, int max) {
        List<IIMConversation> result = new ArrayList<IIMConversation>();
        DbUtils db = IMDbUtils.createDefaultIM();
        if (db == null) {
            return result;
        }
        try {
            // max becomes the LIMIT; a max of zero or less returns every row, because Selector
            // only adds LIMIT for positive values.
            Selector selector = Selector.from(ConversationBean.class).orderBy("lastMsgTime", true).limit(max);
            if (where != null) {
                selector.where(where);
            }
            List<ConversationBean> beans = db.findAll(selector, null);
            for (ConversationBean bean : beans) {
                // Rows whose entity group has no registered creator are skipped, so the result can
                // be shorter than the number of rows.
                IMConversationImpl conversation = IMConversationImpl.createInstance(bean);
                if (conversation != null) {
                    result.add(conversation);
                }
            }
        } catch (DbException e) {
            Log.w(TAG, "find: " + e);
        }
        return result;
    }

    private static IIMConversation findFirst(WhereBuilder where) {
        // Reuses find with a limit of 1, so the newest matching row wins when several match.
        List<IIMConversation> list = find(where, 1);
        return list.isEmpty() ? null : list.get(0);
    }

    public static List<IIMConversation> getAllConversation(int max) {
        return find(null, max);
    }

    /**
     * @param convId 服务端id或本地id
     */
    public static IIMConversation getConversation(String convId) {
        // Matches either id column, so callers may pass whichever id they hold; a null convId
        // turns both tests into IS NULL.
        return findFirst(WhereBuilder.b("conversationId", "=", convId).or("localConversationId", "=", convId));
    }

    public static void deleteConversation(String convId) {
        DbUtils db = IMDbUtils.createDefaultIM();
        if (db == null) {
            return;
        }
        try {
            // Deletes every row whose server id or local id equals convId.
            db.delete(ConversationBean.class, WhereBuilder.b("conversationId", "=", convId)
                    .or("localConversationId", "=", convId), null);
        } catch (DbException e) {
            Log.w(TAG, "delete: " + e);
        }
    }

    public static List<IIMConversation> getAllGroupConversation(int max) {
        return find(WhereBuilder.b("entityGroupValue", "=", 1), max);
    }

    public static IIMConversation getConversationByUri(String uri, int type) {
        // Both conditions must hold, so the same uri in a different entity group is not returned.
        return findFirst(WhereBuilder.b("contactId", "=", uri).and("entityGroupValue", "=", type));
    }

    public static List<IIMConversation> getAllAgentConversation(int max) {
        // The SQL is "entityGroupValue" = ? AND "contactType" = ?, with args "0" and "1" after
        // getArgs converts them to text.
        return find(WhereBuilder.b("entityGroupValue", "=", 0).and("contactType", "=", ContactType.APP_AGENT), max);
    }
}
