/*
 * Keeps one instance per organization id, each writing into its own folder under the app cache
 * directory. Keys are hashed into file names, and put and getString are synchronized per instance,
 * so a read never overlaps a write in the same cache.
 */
package com.nd.cloud.base.util;

import android.content.Context;

import com.nd.cloud.base.http.JsonHttpClient;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 按组织分开存放的 JSON 磁盘缓存：每个键一个文件。
 */
public final class JsonDiskCache {

    private static final Map<Long, JsonDiskCache> INSTANCES = new HashMap<Long, JsonDiskCache>();

    private final File mDir;

    private JsonDiskCache(File dir) {
        mDir = dir;
    }

    public static synchronized JsonDiskCache getInstance(Context ctx, long orgId) {
        JsonDiskCache cache = INSTANCES.get(orgId);
        if (cache == null) {
            // The directory is not created here; FileUtils.writeStringToFile creates missing
            // parent folders on the first put.
            cache = new JsonDiskCache(new File(ctx.getApplicationContext().getCacheDir(), "co_json/" + orgId));
            INSTANCES.put(orgId, cache);
        }
        return cache;
    }

    /**
     * 存入对象的 JSON；字符串视为已是 JSON，原样存入。
     */
    public synchronized void put(String key, Object value) throws IOException {
        String json = value instanceof String ? (String) value : JsonHttpClient.getInstance().toJson(value);
        FileUtils.writeStringToFile(file(key), json, "UTF-8");
    }

    /**
     * @return 存入的 JSON，没有时为 null
     */
    public synchronized String getString(String key) throws IOException {
        File file = file(key);
        // A missing file gives null, which JsonHttpClient treats as having no cached copy.
        return file.exists() ? FileUtils.readFileToString(file, "UTF-8") : null;
    }

    private File file(String key) throws IOException {
        try {
            // The file name is the key's MD5 hex, so a full request URL with slashes and query
            // characters becomes a flat 32-character name plus .json.
            return new File(mDir, PDescHelper.ERP_MD5encrypt(key) + ".json");
        } catch (Exception e) {
            throw new IOException(e);
        }
    }
}
