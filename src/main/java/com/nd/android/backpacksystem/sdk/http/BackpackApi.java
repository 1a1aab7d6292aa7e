/*
 * Builds request urls under BASE_URL and fetches them with ClientResource, which returns the reply
 * as the given result class or throws ResourceException.
 */
package com.nd.android.backpacksystem.sdk.http;

import com.nd.android.backpacksystem.sdk.model.ResultGetItemLogs;
import com.nd.android.backpacksystem.sdk.model.ResultGetItems;
import com.nd.smartcan.core.restful.ClientResource;
import com.nd.smartcan.core.restful.ResourceException;

/**
 * 背包服务的请求：当前用户的物品与物品记录。
 */
public final class BackpackApi {

    public static final String BASE_URL = "https://backpack.example/v0.1";

    private BackpackApi() {
    }

    /**
     * @param showInvalid 是否包括已过期的物品
     */
    public static ResultGetItems getItems(boolean showInvalid, int offset, int limit) throws ResourceException {
        // The flag is written as true or false, and paging uses $offset and $limit, e.g.
        // getItems(false, 0, 200) asks for /items?show_invalid=false&$offset=0&$limit=200.
        return new ClientResource(BASE_URL + "/items?show_invalid=" + showInvalid + "&$offset=" + offset
                + "&$limit=" + limit).get(ResultGetItems.class);
    }

    /**
     * @return 物品记录，新的在前
     */
    public static ResultGetItemLogs getItemLogs(int offset, int limit) throws ResourceException {
        return new ClientResource(BASE_URL + "/item_logs?$offset=" + offset + "&$limit=" + limit)
                .get(ResultGetItemLogs.class);
    }
}
