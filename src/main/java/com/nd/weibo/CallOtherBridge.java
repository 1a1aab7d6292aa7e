package com.nd.weibo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.nd.android.weibo.service.BaseRestService;
import com.nd.android.weiboui.bean.FavoriteInfo;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 微博对其他服务的调用：微博的收藏（收藏服务记录每个用户收藏的微博及每条微博的收藏数）。
 */
public final class CallOtherBridge {

    private static final String TAG = "CallOtherBridge";
    private static final Favorites FAVORITES = new Favorites();

    private CallOtherBridge() {
    }

    /**
     * @return 微博 id 到其收藏状态（当前用户是否收藏、收藏数）；取不到时为空表
     */
    public static HashMap<String, FavoriteInfo> getFavoriteInfoList(ArrayList<String> ids) {
        HashMap<String, FavoriteInfo> result = new HashMap<String, FavoriteInfo>();
        if (ids == null || ids.isEmpty()) {
            return result;
        }
        try {
            FavoriteList list = FAVORITES.list(ids);
            if (list != null && list.items != null) {
                for (FavoriteItem item : list.items) {
                    result.put(item.objectId, item.toInfo());
                }
            }
        } catch (DaoException e) {
            Logger.w(TAG, "favorites: " + e.getMessage());
        }
        return result;
    }

    /**
     * 收藏或取消收藏一条微博。
     *
     * @return 之后的收藏状态
     */
    public static FavoriteInfo setFavorite(String id, boolean favorite) throws DaoException {
        FavoriteList list = FAVORITES.set(id, favorite);
        return list == null || list.items == null || list.items.isEmpty() ? null : list.items.get(0).toInfo();
    }

    private static final class Favorites extends BaseRestService {

        FavoriteList list(List<String> ids) throws DaoException {
            return get(CMTIRT_URL + "favorites" + query("object_ids", join(ids)), FavoriteList.class);
        }

        FavoriteList set(String id, boolean favorite) throws DaoException {
            if (favorite) {
                HashMap<String, Object> body = new HashMap<String, Object>();
                body.put("object_id", id);
                body.put("biz_type", "MICROBLOG");
                return post(CMTIRT_URL + "favorites", body, FavoriteList.class);
            }
            return delete(CMTIRT_URL + "favorites/" + encode(id), FavoriteList.class);
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    static final class FavoriteList {
        @JsonProperty("items")
        List<FavoriteItem> items;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    static final class FavoriteItem {
        @JsonProperty("object_id")
        String objectId;
        @JsonProperty("is_favorite")
        boolean favorite;
        @JsonProperty("count")
        int count;

        FavoriteInfo toInfo() {
            FavoriteInfo info = new FavoriteInfo();
            info.setIsFavorite(favorite);
            info.setCount(count);
            return info;
        }
    }
}
