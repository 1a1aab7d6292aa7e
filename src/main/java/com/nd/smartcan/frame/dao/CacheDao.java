/*
 * Puts an in-memory cache in front of REST reads of single items and lists of T. Each read builds
 * the request URL from the data layer's DataSourceDefine and the caller's parameters. It looks
 * that URL up in a static map keyed by concrete class name, kind marker and URL, and returns the
 * cached value while it is younger than the define's expire seconds, unless forceOnline is set.
 * Otherwise it fetches, parses the JSON into T with Jackson and stores the result. The
 * asynchronous get reports the cache first, then server data or an error, then done, all on the
 * listener's Handler.
 */
package com.nd.smartcan.frame.dao;

import android.os.Handler;
import android.os.Looper;

import com.fasterxml.jackson.databind.JsonNode;
import com.nd.smartcan.commons.util.helper.ExecutorsHelper;
import com.nd.smartcan.commons.util.language.Json2Std;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.frame.dao.CacheDefine.DetailDataLayer;
import com.nd.smartcan.frame.dao.CacheDefine.IDataRetrieveListener;
import com.nd.smartcan.frame.dao.CacheDefine.ListDataLayer;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.smartcan.frame.model.DataSourceDefine;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 带缓存的 REST 数据访问：详情与列表按代入参数后的请求地址缓存在内存中，
 * 在 DataSourceDefine 的过期秒数内直接返回缓存，forceOnline 时总是请求服务端。
 * 列表返回内容为 {items:[...]} 或数组。
 */
public abstract class CacheDao<T> extends RestDao<T> {

    /**
     * Shared by every CacheDao subclass and instance; all access goes through getEntry, putEntry
     * or clear under a lock on this map, and entries are removed only by clear, so an expired one
     * stays until it is overwritten.
     */
    private static final Map<String, CacheEntry> sCache = new HashMap<String, CacheEntry>();
    /**
     * Markers placed between the class name and the URL, so detail and list entries for the same
     * URL never collide and can be cleared separately.
     */
    private static final String DETAIL = "|detail|";
    private static final String LIST = "|list|";

    /**
     * Created lazily on first use and then reused, so getDefaultDetailDefine is consulted once per
     * instance.
     */
    private DetailDataLayer<T> mDetailDataLayer;
    private ListDataLayer<T> mListDataLayer;

    /**
     * A cached value with its creation time in milliseconds and its lifetime in seconds.
     */
    private static class CacheEntry {
        final Object data;
        final long time;
        final int expire;

        CacheEntry(Object data, int expire) {
            this.data = data;
            this.time = System.currentTimeMillis();
            this.expire = expire;
        }

        boolean isExpired() {
            // An expire of zero or less never goes stale; otherwise, for example, expire 60 makes
            // the entry stale once more than 60000 ms have passed since it was stored.
            return expire > 0 && System.currentTimeMillis() - time > expire * 1000L;
        }
    }

    public CacheDao() {
        super();
    }

    public CacheDao(String traceId) {
        super(traceId);
    }

    /**
     * Hooks for subclasses; by default each returns an empty DataSourceDefine.
     */
    protected DataSourceDefine getDefaultDetailDefine() {
        return new DataSourceDefine();
    }

    protected DataSourceDefine getDefaultListDefine() {
        return new DataSourceDefine();
    }

    protected DataSourceDefine newListDefine() {
        return new DataSourceDefine();
    }

    /**
     * Factory that subclasses can override to supply their own ListDataLayer;
     * getDefaultListDataLayer calls it once with getDefaultListDefine.
     */
    protected ListDataLayer<T> newListDataLayer(DataSourceDefine define) {
        return new ListDataLayer<T>(define);
    }

    public DetailDataLayer<T> getDefaultDetailDataLayer() {
        if (mDetailDataLayer == null) {
            mDetailDataLayer = new DetailDataLayer<T>(getDefaultDetailDefine());
        }
        return mDetailDataLayer;
    }

    public ListDataLayer<T> getDefaultListDataLayer() {
        if (mListDataLayer == null) {
            mListDataLayer = newListDataLayer(getDefaultListDefine());
        }
        return mListDataLayer;
    }

    /**
     * Reads a detail through the default detail layer and accepts a fresh cache hit.
     */
    public T get(Map<String, Object> params) throws DaoException {
        return get(getDefaultDetailDataLayer(), params, false);
    }

    public T get(DetailDataLayer<T> detailDataLayer, Map<String, Object> params, boolean forceOnline) throws DaoException {
        // The URI after the parameters are bound is the cache key, so two calls share an entry
        // exactly when their resolved URIs match.
        String url = newResource(detailDataLayer.getDefine().getApi(), params).getURI();
        CacheEntry entry = getEntry(DETAIL + url);
        // An unexpired entry is returned even when its data is null, because parse yields null for
        // an empty body and that null is cached too.
        if (!forceOnline && entry != null && !entry.isExpired()) {
            return (T) entry.data;
        }
        T data;
        try {
            // The request goes through its own resource; a ResourceException becomes a
            // DaoException carrying its status.
            data = parse(newResource(detailDataLayer.getDefine().getApi(), params).get());
        } catch (ResourceException e) {
            throw new DaoException(e);
        }
        // Stored even under forceOnline, so a forced read refreshes the cache for later callers.
        putEntry(DETAIL + url, data, detailDataLayer.getDefine().getExpire());
        return data;
    }

    /**
     * 异步取详情：先回调缓存（若有），缓存没有、过期或 forceOnline 时再回调服务端的数据。
     */
    public void get(final IDataRetrieveListener<T> listener, final Map<String, Object> params, final boolean forceOnline) {
        // A null Handler from the listener means the callbacks run on the main thread.
        Handler handler = listener.getCallBackLooperHandler();
        final Handler callback = handler == null ? new Handler(Looper.getMainLooper()) : handler;
        ExecutorsHelper.instance().getNetworkExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Uses the default detail layer, the same one that get(params) uses.
                DetailDataLayer<T> layer = getDefaultDetailDataLayer();
                final CacheEntry entry = getEntry(DETAIL + newResource(layer.getDefine().getApi(), params).getURI());
                // Any cached entry is reported with its expired flag before deciding whether to go
                // online.
                if (entry != null) {
                    callback.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onCacheDataRetrieve((T) entry.data, entry.isExpired());
                        }
                    });
                }
                // With a fresh entry and no forceOnline the server is skipped, so the listener
                // sees only onCacheDataRetrieve and done.
                if (forceOnline || entry == null || entry.isExpired()) {
                    try {
                        // Passes forceOnline true because the cache was already checked above;
                        // that call also stores the fetched value in the cache.
                        final T data = get(layer, params, true);
                        callback.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onServerDataRetrieve(data);
                            }
                        });
                    } catch (final DaoException e) {
                        callback.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onException(e);
                            }
                        });
                    }
                }
                // done is posted on every path after the cache and server callbacks, and since all
                // of them go to the same Handler it arrives last.
                callback.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.done();
                    }
                });
            }
        });
    }

    /**
     * @return 缓存中的详情（不论是否过期），没有时为 null
     */
    public T getDetailCache(Map<String, Object> params) {
        // Looks up the same key that the default-layer get would use, without any network call.
        CacheEntry entry = getEntry(DETAIL + newResource(getDefaultDetailDataLayer().getDefine().getApi(), params).getURI());
        return entry == null ? null : (T) entry.data;
    }

    public List<T> list(Map<String, Object> params, boolean forceOnline) throws DaoException {
        return list(getDefaultListDataLayer(), params, forceOnline);
    }

    /**
     * @param params 地址参数，及 __page（页码，从 0 起）、__count（每页条数）
     */
    protected List<T> list(ListDataLayer<T> listDataLayer, Map<String, Object> params, boolean forceOnline) throws DaoException {
        DataSourceDefine define = listDataLayer.getDefine();
        // Page arguments are merged in before the URL is built, so each page and page size is
        // cached under its own key.
        Map<String, Object> args = pageArguments(define, params);
        String url = newResource(define.getApi(), args).getURI();
        CacheEntry entry = getEntry(LIST + url);
        if (!forceOnline && entry != null && !entry.isExpired()) {
            return (List<T>) entry.data;
        }
        List<T> data;
        try {
            data = parseList(newResource(define.getApi(), args).get());
        } catch (ResourceException e) {
            throw new DaoException(e);
        }
        // An empty list from a blank body is cached like any other result.
        putEntry(LIST + url, data, define.getExpire());
        return data;
    }

    /**
     * @return 参数加上 __start（起始条目）与 __count
     */
    protected Map<String, Object> pageArguments(DataSourceDefine define, Map<String, Object> params) {
        // Works on a copy, so the caller's map is left unchanged.
        Map<String, Object> args = new HashMap<String, Object>();
        if (params != null) {
            args.putAll(params);
        }
        // __count falls back to the define's page size and __page to 0; strings such as "20" are
        // parsed, and unparsable values use the default.
        int count = toInt(args.get("__count"), define.getPagesize());
        int page = toInt(args.get("__page"), 0);
        args.put("__count", count);
        // An explicit __start wins over the page; otherwise, for example, __page 2 with __count 20
        // gives __start 40.
        if (!args.containsKey("__start")) {
            args.put("__start", page * count);
        }
        return args;
    }

    private static int toInt(Object value, int defaultValue) {
        // Numbers are truncated by intValue, so 2.7 gives 2.
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value == null ? defaultValue : Integer.parseInt(String.valueOf(value));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public void clearListCache() {
        clear(LIST);
    }

    public void clearDetailCache() {
        clear(DETAIL);
    }

    private void clear(String kind) {
        // Only keys of this concrete class with the chosen marker are removed; entries of other
        // subclasses stay.
        String prefix = getClass().getName() + kind;
        synchronized (sCache) {
            Iterator<String> keys = sCache.keySet().iterator();
            while (keys.hasNext()) {
                // Removing through the iterator avoids a ConcurrentModificationException while
                // walking the key set.
                if (keys.next().startsWith(prefix)) {
                    keys.remove();
                }
            }
        }
    }

    private CacheEntry getEntry(String key) {
        synchronized (sCache) {
            // Prefixing with the runtime class name keeps subclasses that use the same URLs apart
            // in the shared map.
            return sCache.get(getClass().getName() + key);
        }
    }

    private void putEntry(String key, Object data, int expire) {
        synchronized (sCache) {
            sCache.put(getClass().getName() + key, new CacheEntry(data, expire));
        }
    }

    /**
     * @return 数据类型 T（子类声明的类型参数）
     */
    protected Class<T> getDataClass() {
        // Walks up from the runtime class to the first generic superclass whose first type
        // argument is a concrete Class; for example, UserDao extends CacheDao<User> yields User.
        Class<?> cls = getClass();
        while (cls != null) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getActualTypeArguments()[0] instanceof Class) {
                return (Class<T>) ((ParameterizedType) type).getActualTypeArguments()[0];
            }
            cls = cls.getSuperclass();
        }
        // Reached when no such superclass exists, for example when a subclass leaves T as a type
        // variable.
        throw new IllegalStateException("no data type for " + getClass());
    }

    protected T parse(String json) throws DaoException {
        // A null or blank body yields null rather than a parse error.
        if (json == null || json.trim().length() == 0) {
            return null;
        }
        try {
            return Json2Std.getObectMapper().readValue(json, getDataClass());
        } catch (IOException e) {
            // Jackson failures become a DaoException with code 0 and the parser's message.
            throw new DaoException(0, e.getMessage());
        }
    }

    protected List<T> parseList(String json) throws DaoException {
        List<T> list = new ArrayList<T>();
        if (json == null || json.trim().length() == 0) {
            return list;
        }
        try {
            JsonNode node = Json2Std.getObectMapper().readTree(json);
            // Accepts either a bare array or an object with an items field; an object without
            // items gives an empty list.
            JsonNode items = node.isArray() ? node : node.get("items");
            if (items != null) {
                // Each element is converted separately into T with the same class lookup.
                for (JsonNode item : items) {
                    list.add(Json2Std.getObectMapper().treeToValue(item, getDataClass()));
                }
            }
        } catch (IOException e) {
            throw new DaoException(0, e.getMessage());
        }
        return list;
    }
}
