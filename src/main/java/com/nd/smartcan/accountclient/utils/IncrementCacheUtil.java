/*
 * Fetches an organization's sync-data descriptor from UC and imports gzip-compressed JSON into the
 * local cache. triggerSynchronizeWithGzipFile decompresses and parses the whole stream, collects
 * each element as a map, and hands the list with keyField to IncrementCacheDao.saveItems.
 */
package com.nd.smartcan.accountclient.utils;

import com.fasterxml.jackson.databind.JsonNode;
import com.nd.smartcan.accountclient.model.OrgSyncData;
import com.nd.smartcan.commons.util.language.Json2Std;
import com.nd.smartcan.core.restful.ClientResource;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.datalayer.cache.Api;
import com.nd.smartcan.frame.dao.IncrementCacheDao;
import com.nd.smartcan.frame.model.DataSourceDefine;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * 机构增量数据文件的取得与导入。
 */
public final class IncrementCacheUtil {

    private IncrementCacheUtil() {
    }

    /**
     * @return 机构 orgId 自 updateTime 以来的增量数据文件，服务端没有时为 null
     */
    public static OrgSyncData getOrgSyncData(long orgId, long updateTime) throws ResourceException {
        // Both placeholders are filled by bindArgument, so update_time travels in the query string
        // as the given number.
        ClientResource resource = new ClientResource("${UCBaseUrl}organizations/${org_id}/sync_data?update_time=${update_time}");
        resource.bindArgument("org_id", orgId);
        resource.bindArgument("update_time", updateTime);
        return resource.get(OrgSyncData.class);
    }

    /**
     * 把 gzip 压缩的 JSON 数据（数组或 {items:[...]}）按 keyField 合并进 api 的本地表。
     */
    public static void triggerSynchronizeWithGzipFile(long orgId, Api api, DataSourceDefine define, InputStream is,
                                                      String keyField) throws IOException {
        // The whole tree is read into memory at once; bad gzip data or bad JSON raises
        // IOException.
        JsonNode node = Json2Std.getObectMapper().readTree(new GZIPInputStream(is));
        // A top-level array is used directly; otherwise the items member is taken, and a missing
        // member gives null.
        JsonNode array = node.isArray() ? node : node.get("items");
        List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
        // A missing items member still reaches saveItems, with an empty list.
        if (array != null) {
            for (JsonNode item : array) {
                items.add(Json2Std.getObectMapper().convertValue(item, Map.class));
            }
        }
        IncrementCacheDao.saveItems(api, keyField, items);
    }

    public static boolean deleteFile(String path) {
        // Returns false when the file was not deleted, including when it does not exist.
        return new File(path).delete();
    }
}
