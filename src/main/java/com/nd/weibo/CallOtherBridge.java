/*
 * Stores and reads microblog favourites by firing synchronous events at the collection component.
 * Every call goes through trigger, which takes the first handler's result map and turns a missing
 * handler, or a result flag other than true, into a DaoException. batchGet prefixes each microblog
 * id to form source ids and returns the items list of one batch query. getFavoriteInfoList strips
 * the prefix off again to key its map by microblog id, and setFavorite adds a link entry or, to
 * remove one, first looks up its favourite id.
 */
package com.nd.weibo;

import com.nd.android.mycontact.common.UserHelper;
import com.nd.android.weiboui.bean.FavoriteInfo;
import com.nd.android.weiboui.bean.MicroblogInfoExt;
import com.nd.smartcan.accountclient.utils.UCUserCacheManager;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 微博对其他组件的调用：微博的收藏经收藏组件（com.nd.social.collection）的同步事件，
 * 收藏的来源为微博（来源 id 为 SOURCE_PREFIX 加微博 id，内容为作者、正文与回到微博详情的链接）。
 */
public final class CallOtherBridge {

    private static final String TAG = "CallOtherBridge";
    private static final String SOURCE_PREFIX = "com.nd.social.weibo_";

    private CallOtherBridge() {
    }

    /**
     * @return 微博 id 到其收藏状态（当前用户是否收藏、收藏数）；取不到时为空表
     */
    public static HashMap<String, FavoriteInfo> getFavoriteInfoList(ArrayList<String> ids) {
        HashMap<String, FavoriteInfo> result = new HashMap<String, FavoriteInfo>();
        // Null or empty input returns an empty map without firing any event.
        if (ids == null || ids.isEmpty()) {
            return result;
        }
        try {
            for (Map<?, ?> item : batchGet(ids)) {
                FavoriteInfo info = new FavoriteInfo();
                // A fav_id of 0 means the current user has not favourited the post; any other
                // value marks it favourited.
                info.setIsFavorite(((Number) item.get("fav_id")).longValue() != 0);
                info.setCount(((Number) item.get("count")).intValue());
                // Removing the prefix recovers the microblog id, e.g. the prefix followed by 123
                // becomes 123, so keys match the input ids.
                result.put(String.valueOf(item.get("source_id")).substring(SOURCE_PREFIX.length()), info);
            }
        } catch (DaoException e) {
            Logger.w(TAG, "favorites: " + e.getMessage());
        }
        return result;
    }

    /**
     * 收藏或取消收藏一条微博（取消时按来源找到收藏 id 再删）。
     */
    public static void setFavorite(MicroblogInfoExt microblog, boolean favorite) throws DaoException {
        MapScriptable<String, Object> param = new MapScriptable<String, Object>();
        if (favorite) {
            // Uses the same prefix as batchGet so the later lookup and removal find this entry.
            param.put("source_id", SOURCE_PREFIX + microblog.getId());
            // The title is the author's display name, looked up synchronously by the microblog's
            // uid.
            param.put("title", UserHelper.getUserDisplayName(UCUserCacheManager.getInstance()
                    .userInfoSyncWithUid(microblog.getUid())));
            param.put("text", microblog.getContent());
            param.put("link", "cmp://com.nd.social.weibo/weiboDetailPage?id=" + microblog.getId());
            param.put("content_type", "LINK");
            trigger("collection_add_event_sync_new", param);
            return;
        }
        ArrayList<String> ids = new ArrayList<String>();
        ids.add(microblog.getId());
        // Deletion goes by favourite id, not source id, so the current fav_id of this one source
        // is fetched first.
        Object favId = batchGet(ids).get(0).get("fav_id");
        // A zero fav_id means nothing is favourited, so no delete event is sent.
        if (((Number) favId).longValue() != 0) {
            param.put("fav_id", String.valueOf(favId));
            trigger("collection_delete_event_sync_new", param);
        }
    }

    /**
     * @return 每条微博的 fav_id（未收藏为 0）、source_id、count
     */
    private static List<Map<?, ?>> batchGet(List<String> ids) throws DaoException {
        String[] sourceIds = new String[ids.size()];
        for (int i = 0; i < sourceIds.length; i++) {
            sourceIds[i] = SOURCE_PREFIX + ids.get(i);
        }
        MapScriptable<String, Object> param = new MapScriptable<String, Object>();
        param.put("source_ids", sourceIds);
        @SuppressWarnings("unchecked")
        List<Map<?, ?>> items = (List<Map<?, ?>>) trigger("collection_batch_get_event_sync_new", param).get("items");
        return items;
    }

    /**
     * @return 收藏组件的结果；没有收藏组件或 result 不为 true 时抛出，带组件给的原因
     */
    private static MapScriptable trigger(String event, MapScriptable param) throws DaoException {
        // When several handlers answer, only the first result is used.
        MapScriptable[] results = AppFactory.instance().triggerEventSync(AppFactory.instance().getApplicationContext(),
                event, param);
        if (results == null || results.length == 0) {
            throw new DaoException(404, "no handler of " + event);
        }
        // Anything but Boolean.TRUE, including a missing key or the string true, is a failure; the
        // handler's error value becomes the message.
        if (!Boolean.TRUE.equals(results[0].get("result"))) {
            throw new DaoException(500, String.valueOf(results[0].get("error")));
        }
        return results[0];
    }
}
