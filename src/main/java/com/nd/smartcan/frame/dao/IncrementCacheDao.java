/*
 * Keeps a local SQLite copy of list data, one row per item and member, and fills it incrementally.
 * triggerSynchronize reads the last sync time for the given parameters from a tick table and pages
 * through the list API with that timestamp. saveItems flattens each item into columns, adding
 * missing columns on the fly, and stores the row with its key, member id and raw JSON.
 * searhListCache then queries that table with a SQL condition and rebuilds T from the stored JSON.
 * The tick is written only after every page has been fetched and saved, so a failed sync starts
 * again from the old time.
 */
package com.nd.smartcan.frame.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.fasterxml.jackson.databind.JsonNode;
import com.nd.smartcan.commons.util.database.ISQLiteDb;
import com.nd.smartcan.commons.util.language.Json2Std;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.datalayer.cache.Api;
import com.nd.smartcan.datalayer.db.DbManager;
import com.nd.smartcan.datalayer.tools.MemberWrapper;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.smartcan.frame.model.DataSourceDefine;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * 增量缓存：数据保存在本地表 getCacheTableName() 中（每个成员一份），按列表定义分页向服务端
 * 取上次同步（${__timestamp}）之后变化的数据合并进表。表的列为主键 _key、成员 _member_id、
 * 原数据 _json，以及数据的各字段（嵌套对象的字段为 对象名__字段名）。
 */
public abstract class IncrementCacheDao<T> extends CacheDao<T> {

    private static final String TAG = "IncrementCacheDao";
    /**
     * Holds one sync time per table, member and parameter set, under the key built by tickKey.
     */
    private static final String TICK_TABLE = "smartcan_increment_tick";

    public abstract Api getApi();

    /**
     * Defaults to the table name of the Api that the subclass returns.
     */
    public String getCacheTableName() {
        return getApi().getTableName();
    }

    /**
     * @param where 查询条件（SQL），针对数据字段的列
     * @return 本地表中当前成员的数据，按列表定义的排序字段排序；表或列不存在时为空表
     */
    public List<T> searhListCache(String where, int pageNum, int size) {
        List<T> list = new ArrayList<T>();
        Cursor cursor = null;
        try {
            ISQLiteDb db = DbManager.instance().getDb();
            // Creates the table first, so a query before any sync finds an empty table.
            ensureTable(db, getCacheTableName());
            String sortField = getDefaultListDefine().getSortField();
            // The limit is offset,count; for example, pageNum 2 with size 10 gives "20,10", so
            // pageNum counts from 0.
            cursor = db.query(false, getCacheTableName(), new String[]{"_json"},
                    "_member_id = ? AND (" + where + ")", new String[]{MemberWrapper.instance().getId()},
                    null, null, sortField == null ? null : sortField, (long) pageNum * size + "," + size);
            while (cursor.moveToNext()) {
                // Objects are rebuilt from the stored _json, not from the flattened columns.
                list.add(Json2Std.getObectMapper().readValue(cursor.getString(0), getDataClass()));
            }
        } catch (Exception e) {
            // Any failure, such as a bad where clause or bad JSON, is logged, and whatever was
            // read so far is returned.
            Logger.w(TAG, "searhListCache " + where + ": " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * @return 上次同步的时间（毫秒），没有同步过时为 0
     */
    public long getTick(Map<String, Object> params) {
        ISQLiteDb db = DbManager.instance().getDb();
        // Creates the tick table on demand, so the first call returns 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TICK_TABLE + " (_key TEXT PRIMARY KEY, tick INTEGER)");
        Cursor cursor = db.rawQuery("SELECT tick FROM " + TICK_TABLE + " WHERE _key = ?", new String[]{tickKey(params)});
        try {
            // No row for this key means no sync has happened yet.
            return cursor.moveToNext() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    private String tickKey(Map<String, Object> params) {
        // A TreeMap sorts the parameters, so the same set in any insertion order gives the same
        // key, for example table|memberId|{a=1, b=2}.
        return getCacheTableName() + "|" + MemberWrapper.instance().getId() + "|" + new TreeMap<String, Object>(params);
    }

    /**
     * 同步：从上次同步时间起分页取列表定义的数据并合并进本地表，直到返回的条数不大于
     * 最后一页条件或少于每页条数，然后记下本次同步时间。
     */
    public void triggerSynchronize(Map<String, Object> params) throws DaoException {
        DataSourceDefine define = getDefaultListDefine();
        // Captured before paging starts and stored afterwards as the next tick.
        long start = System.currentTimeMillis();
        Map<String, Object> args = new HashMap<String, Object>(params);
        // Zero on the first sync, which is sent as the timestamp argument.
        args.put("__timestamp", getTick(params));
        args.put("__count", define.getPagesize());
        int page = 0;
        while (true) {
            // With a page size of 20, for example, the pages start at 0, 20, 40 and so on.
            args.put("__start", page * define.getPagesize());
            List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
            try {
                JsonNode node = Json2Std.getObectMapper().readTree(newResource(define.getApi(), args).get());
                JsonNode array = node.isArray() ? node : node.get("items");
                if (array != null) {
                    for (JsonNode item : array) {
                        // Each item becomes a generic map, so arbitrary fields can be flattened
                        // into columns.
                        items.add(Json2Std.getObectMapper().convertValue(item, Map.class));
                    }
                }
            } catch (ResourceException e) {
                throw new DaoException(e);
            } catch (IOException e) {
                throw new DaoException(0, e.getMessage());
            }
            // Each page is saved before the next one is requested, so rows from earlier pages stay
            // even if a later request fails.
            saveItems(getApi(), define.getKeyField(), items);
            // Stops on a short page or on one no larger than the last-page condition; with a page
            // size of 20 and a condition of 0, the first page with fewer than 20 items ends the
            // loop.
            if (items.size() <= define.getLastPageCondition() || items.size() < define.getPagesize()) {
                break;
            }
            page++;
        }
        ContentValues values = new ContentValues();
        values.put("_key", tickKey(params));
        values.put("tick", start);
        // Reached only when the loop finishes; an exception on any page leaves the old tick in
        // place.
        DbManager.instance().getDb().insertWithOnConflict(TICK_TABLE, null, values, 5);
    }

    /**
     * 把数据合并进 api 的本地表（当前成员），按 keyField 的值替换。
     */
    public static void saveItems(Api api, String keyField, List<Map<String, Object>> items) {
        ISQLiteDb db = DbManager.instance().getDb();
        String table = api.getTableName();
        // Existing columns are read once; new ones are added to this set as they are created.
        Set<String> columns = ensureTable(db, table);
        db.beginTransaction();
        try {
            for (Map<String, Object> item : items) {
                ContentValues values = new ContentValues();
                Map<String, Object> flat = new HashMap<String, Object>();
                // Nested maps become prefixed keys; lists get no column but are kept in _json.
                flatten("", item, flat);
                for (Map.Entry<String, Object> field : flat.entrySet()) {
                    if (!columns.contains(field.getKey())) {
                        // The column is declared without a type, so it holds whatever value type
                        // is put into it.
                        db.execSQL("ALTER TABLE " + table + " ADD COLUMN \"" + field.getKey() + "\"");
                        columns.add(field.getKey());
                    }
                    Object value = field.getValue();
                    // Floating types are stored as double, other numbers as long, and any other
                    // non-null value as its string; null fields are left out of the row.
                    if (value instanceof Double || value instanceof Float || value instanceof BigDecimal) {
                        values.put(field.getKey(), ((Number) value).doubleValue());
                    } else if (value instanceof Number) {
                        values.put(field.getKey(), ((Number) value).longValue());
                    } else if (value != null) {
                        values.put(field.getKey(), String.valueOf(value));
                    }
                }
                // The key is the string form of the keyField value, so items without that field
                // all get "null" and share one row per member.
                values.put("_key", String.valueOf(item.get(keyField)));
                values.put("_member_id", MemberWrapper.instance().getId());
                // writeValueAsString can throw IOException, which leaves the loop early, and the
                // catch then skips setTransactionSuccessful.
                values.put("_json", Json2Std.getObectMapper().writeValueAsString(item));
                db.insertWithOnConflict(table, null, values, 5);
            }
            db.setTransactionSuccessful();
        } catch (IOException e) {
            Logger.w(TAG, "saveItems " + table + ": " + e.getMessage());
        } finally {
            db.endTransaction();
        }
    }

    private static void flatten(String prefix, Map<String, Object> map, Map<String, Object> out) {
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (entry.getValue() instanceof Map) {
                // For example, {user:{name:x}} becomes user__name=x; each deeper level adds
                // another prefix.
                flatten(prefix + entry.getKey() + "__", (Map<String, Object>) entry.getValue(), out);
            } else if (!(entry.getValue() instanceof List)) {
                out.put(prefix + entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * @return 表的列名
     */
    private static Set<String> ensureTable(ISQLiteDb db, String table) {
        // The primary key pairs the item key with the member id, so each member keeps its own copy
        // of the same item.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table
                + " (_key TEXT, _member_id TEXT, _json TEXT, PRIMARY KEY (_key, _member_id))");
        Set<String> columns = new HashSet<String>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null);
        try {
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(1));
            }
        } finally {
            cursor.close();
        }
        return columns;
    }
}
