/*
 * Reads, saves, deletes and re-keys conversation extension rows in the default IM database. Every
 * method fetches the database afresh and does nothing, or returns an empty list, when it is null.
 * A DbException is logged, not thrown. updateConversationId builds on the other three: it reads
 * all rows, deletes those under the old id, then saves the same objects under the new id.
 */
package nd.sdp.android.im.core.im.conversation;

import android.util.Log;

import com.nd.android.coresdk.common.orm.IMDbUtils;
import com.nd.android.coresdk.common.orm.frame.DbUtils;
import com.nd.android.coresdk.common.orm.frame.exception.DbException;
import com.nd.android.coresdk.common.orm.frame.sqlite.Selector;
import com.nd.android.coresdk.common.orm.frame.sqlite.WhereBuilder;
import com.nd.android.coresdk.common.singleInstanceInterface.SingleInstantiatable;

import java.util.ArrayList;
import java.util.List;

import nd.sdp.android.im.core.im.conversation.conversationExt.ConversationExt;

/**
 * 会话扩展信息表的存取
 */
public class ConversationExtDBOperator implements SingleInstantiatable {
    private static final String TAG = "ConversationExtDB";

    private ConversationExtDBOperator() {
    }

    public List<ConversationExt> getAllConversationExtInfo() {
        DbUtils db = IMDbUtils.createDefaultIM();
        if (db != null) {
            try {
                // Loads the whole table with no filter; callers that need one conversation filter
                // the list themselves.
                return db.findAll(Selector.from(ConversationExt.class), null);
            } catch (DbException e) {
                Log.w(TAG, "find: " + e);
            }
        }
        return new ArrayList<ConversationExt>();
    }

    public void saveOrUpdate(ConversationExt ext) {
        DbUtils db = IMDbUtils.createDefaultIM();
        if (db != null && ext != null) {
            try {
                // prepareSave runs before every save, and ConversationExt.TABLE_NAME names the
                // table explicitly.
                ext.prepareSave();
                db.saveOrUpdate(ext, ConversationExt.TABLE_NAME);
            } catch (DbException e) {
                Log.w(TAG, "save: " + e);
            }
        }
    }

    /**
     * 会话取得服务端id后，扩展信息改到新id下
     */
    public void updateConversationId(String oldId, String newId) {
        List<ConversationExt> exts = new ArrayList<ConversationExt>();
        for (ConversationExt ext : getAllConversationExtInfo()) {
            // Filtering happens in memory; a null oldId throws NullPointerException here, while
            // rows whose id is null are simply skipped.
            if (oldId.equals(ext.getConversationId())) {
                exts.add(ext);
            }
        }
        // Rows under oldId are deleted first; the matching objects, still held in memory, are then
        // re-saved under newId one by one.
        deleteConversationExt(oldId);
        for (ConversationExt ext : exts) {
            ext.setConversationId(newId);
            saveOrUpdate(ext);
        }
    }

    public void deleteConversationExt(String conversationId) {
        DbUtils db = IMDbUtils.createDefaultIM();
        if (db != null) {
            try {
                // Deletes every row whose conversationId column equals the given id, leaving other
                // conversations untouched.
                db.delete(ConversationExt.class, WhereBuilder.b("conversationId", "=", conversationId), null);
            } catch (DbException e) {
                Log.w(TAG, "delete: " + e);
            }
        }
    }
}
