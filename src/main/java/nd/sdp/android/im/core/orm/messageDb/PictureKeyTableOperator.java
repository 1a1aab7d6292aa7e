/*
 * Static access to the picture index table. Each call opens the default IM database through
 * IMDbUtils, and a null database turns every call into a no-op or an empty result. Database
 * exceptions are logged and not rethrown, so callers cannot tell whether a write succeeded.
 */
package nd.sdp.android.im.core.orm.messageDb;

import android.util.Log;

import com.nd.android.coresdk.common.orm.IMDbUtils;
import com.nd.android.coresdk.common.orm.frame.DbUtils;
import com.nd.android.coresdk.common.orm.frame.exception.DbException;
import com.nd.android.coresdk.common.orm.frame.sqlite.Selector;
import com.nd.android.coresdk.common.orm.frame.sqlite.WhereBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import nd.sdp.android.im.core.im.messageImpl.PictureKeyMessage;

/**
 * 图片与视频的索引表
 */
public final class PictureKeyTableOperator {
    private static final String TAG = "PictureKeyTable";

    /**
     * 选出要列出的图片
     */
    public interface IPictureKeyFilter {
        boolean isValid(PictureKeyMessage message);
    }

    private PictureKeyTableOperator() {
    }

    public static void saveOrUpdate(PictureKeyMessage message) {
        DbUtils db = IMDbUtils.createDefaultIM();
        if (db != null) {
            try {
                // Because pictureId is the row id, saving the same message again updates its row
                // instead of adding another.
                db.saveOrUpdate(message, null);
            } catch (DbException e) {
                Log.w(TAG, "save: " + e);
            }
        }
    }

    public static void delete(String pictureId) {
        DbUtils db = IMDbUtils.createDefaultIM();
        if (db != null) {
            try {
                db.delete(PictureKeyMessage.class, WhereBuilder.b("pictureId", "=", pictureId), null);
            } catch (DbException e) {
                Log.w(TAG, "delete: " + e);
            }
        }
    }

    /**
     * @return 会话中的图片与视频，旧的在前；filter 为 null 时全部
     */
    public static List<PictureKeyMessage> getPictureKeyList(String conversationId, IPictureKeyFilter filter) {
        List<PictureKeyMessage> result = new ArrayList<PictureKeyMessage>();
        DbUtils db = IMDbUtils.createDefaultIM();
        if (db == null) {
            return result;
        }
        try {
            List<PictureKeyMessage> all = db.findAll(Selector.from(PictureKeyMessage.class)
                    .where("conversationId", "=", conversationId).orderBy("time", false), null);
            for (PictureKeyMessage message : all) {
                // A null filter keeps every row.
                if (filter == null || filter.isValid(message)) {
                    result.add(message);
                }
            }
        } catch (DbException e) {
            Log.w(TAG, "list: " + e);
        }
        return result;
    }

    /**
     * 会话取得服务端id后，图片索引改到新id下
     */
    public static void resetPictureKeyConversationId(String oldId, String newId) {
        // Reads all rows under the old id and rewrites each under the new one. Each save opens its
        // own database handle, and the rows keep their pictureId keys.
        for (PictureKeyMessage message : getPictureKeyList(oldId, null)) {
            message.setConversationId(newId);
            saveOrUpdate(message);
        }
    }

    public static boolean isVideo(String name) {
        // Case-insensitive suffix check with a fixed locale, so "Clip.MP4" counts as a video. A
        // null name gives false.
        String lower = name == null ? "" : name.toLowerCase(Locale.US);
        return lower.endsWith(".mp4") || lower.endsWith(".3gp") || lower.endsWith(".mov");
    }

    public static boolean isGif(String name) {
        return name != null && name.toLowerCase(Locale.US).endsWith(".gif");
    }
}
