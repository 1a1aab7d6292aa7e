package com.nd.module_collections.sdk.operator;

import android.net.Uri;

import com.nd.module_collections.sdk.bean.Favorite;
import com.nd.module_collections.sdk.model.ResultGetFavorites;
import com.nd.module_collections.sdk.model.ResultGetTags;
import com.nd.module_collections.sdk.model.ResultPostSources;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.core.restful.ClientResource;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收藏服务的请求：加、删、按来源取状态、列表、标签。
 */
public final class FavoriteOperator {

    public static final String BASE_URL = "https://favorites.example/v0.1";

    private FavoriteOperator() {
    }

    /**
     * @param params 收藏的内容：source_id、source、title、text、content_type、link、icon、tags、score 等
     */
    public static Favorite addFavorite(MapScriptable params) throws ResourceException, DaoException {
        Map<String, Object> body = new HashMap<String, Object>();
        for (Object key : params.keySet()) {
            body.put(String.valueOf(key), toList(params.get(key)));
        }
        return new ClientResource(BASE_URL + "/favorites").post(body, Favorite.class);
    }

    /**
     * @param params source_ids：来源 id 的列表、数组或以逗号分开的文字
     * @return 每个来源的收藏 id（未收藏为 0）与收藏人数
     */
    public static ResultPostSources batchGetBySid(MapScriptable params) throws ResourceException {
        Object sourceIds = toList(params.get("source_ids"));
        if (sourceIds instanceof String) {
            sourceIds = Arrays.asList(((String) sourceIds).split(","));
        }
        Map<String, Object> body = new HashMap<String, Object>();
        body.put("source_ids", sourceIds == null ? new ArrayList<Object>() : sourceIds);
        return new ClientResource(BASE_URL + "/favorites/sources").post(body, ResultPostSources.class);
    }

    public static boolean deleteFavorite(String favId) throws ResourceException {
        new ClientResource(BASE_URL + "/favorites/" + Uri.encode(favId)).delete();
        return true;
    }

    /**
     * @param source  只取这个来源的，null 为全部
     * @param tag     只取带这个标签的，null 为全部
     * @param orderby score 时按排序分，否则新的在前
     */
    public static ResultGetFavorites getFavorites(String source, String tag, String orderby, int offset, int limit)
            throws ResourceException {
        Uri.Builder builder = Uri.parse(BASE_URL + "/favorites").buildUpon()
                .appendQueryParameter("$offset", String.valueOf(offset))
                .appendQueryParameter("$limit", String.valueOf(limit));
        if (source != null) {
            builder.appendQueryParameter("source", source);
        }
        if (tag != null) {
            builder.appendQueryParameter("tag", tag);
        }
        if (orderby != null) {
            builder.appendQueryParameter("orderby", orderby);
        }
        return new ClientResource(builder.build().toString()).get(ResultGetFavorites.class);
    }

    public static ResultGetTags getTags() throws ResourceException {
        return new ClientResource(BASE_URL + "/tags").get(ResultGetTags.class);
    }

    public static void removeTag(String favId, String tag) throws ResourceException {
        new ClientResource(BASE_URL + "/favorites/" + Uri.encode(favId) + "/tags/" + Uri.encode(tag)).delete();
    }

    private static Object toList(Object value) {
        return value instanceof Object[] ? new ArrayList<Object>(Arrays.asList((Object[]) value)) : value;
    }
}
