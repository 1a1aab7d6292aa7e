/*
 * Singleton that sends blocking requests on the caller's thread through one shared OkHttp client
 * and turns responses into objects with one Jackson mapper configured in the constructor. GET
 * calls go through getJson, which builds the query string and executes; for cacheable URLs it
 * writes the raw text to the per-organization JsonDiskCache, or reads it back when the network
 * fails. POST calls build a form or JSON body and skip the cache. Default headers are copied onto
 * every request under a lock, and execute turns any non-2xx status into an HttpException carrying
 * the server's message.
 */
package com.nd.cloud.base.http;

import android.content.Context;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.nd.cloud.base.GlobalVariables;
import com.nd.cloud.base.util.JsonDiskCache;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.utils.ServerHostUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 云办公服务的 JSON 请求。参数放在地址的查询串中；POST 只有参数时以表单提交，有请求体时请求体为 JSON。
 * 返回的 JSON 按字段名（如 SPersonName）映射到对象。可缓存的 GET（见 {@link CacheRule}）成功时存入
 * 当前组织的磁盘缓存，网络不通时返回缓存的结果。
 */
public class JsonHttpClient {

    /**
     * 缓存规则：哪些地址的结果可以缓存。
     */
    public interface CacheRule {
        /**
         * Receives the URL without query parameters, as the caller passed it. One registered rule
         * returning true is enough to cache.
         */
        boolean cacheAble(String url);
    }

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final JsonHttpClient INSTANCE = new JsonHttpClient();

    /**
     * Calls are synchronous: each request may wait up to 15 s to connect and 30 s between reads,
     * so callers must stay off the main thread.
     */
    private final OkHttpClient mClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
    private final ObjectMapper mMapper = new ObjectMapper();
    /**
     * Keeps insertion order, and every access synchronizes on the map itself, since headers can
     * change while other threads send requests.
     */
    private final Map<String, String> mDefaultHeaders = new LinkedHashMap<String, String>();
    /**
     * Copy-on-write, so rules can be added while requests iterate them without locking.
     */
    private final List<CacheRule> mCacheRules = new CopyOnWriteArrayList<CacheRule>();

    private JsonHttpClient() {
        // Only fields are mapped, whatever their visibility; getters and setters are ignored, so
        // JSON names must match field names exactly.
        mMapper.setVisibility(PropertyAccessor.ALL, JsonAutoDetect.Visibility.NONE);
        mMapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
        // Extra JSON fields are ignored, classes with no mapped fields serialize as {}, null
        // fields are left out of request bodies, and dates are read and written with this pattern.
        mMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        mMapper.disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);
        mMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        mMapper.setDateFormat(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US));
    }

    public static JsonHttpClient getInstance() {
        return INSTANCE;
    }

    public void addCacheRule(CacheRule rule) {
        mCacheRules.add(rule);
    }

    public void addDefaultHeader(String name, String value) {
        synchronized (mDefaultHeaders) {
            mDefaultHeaders.put(name, value);
        }
    }

    /**
     * 替换全部默认请求头，null 为清除（退出登录）。
     */
    public void setDefaultHeader(Map<String, String> headers) {
        synchronized (mDefaultHeaders) {
            mDefaultHeaders.clear();
            if (headers != null) {
                mDefaultHeaders.putAll(headers);
            }
        }
    }

    /**
     * Shortcut that allows the cache; whether a URL is actually cached still depends on the
     * registered rules.
     */
    public <T> T get(String url, Map<String, String> params, Class<T> cls) throws IOException {
        return get(url, params, cls, true);
    }

    public <T> T get(String url, Class<T> cls, boolean cache) throws IOException {
        return get(url, null, cls, cache);
    }

    /**
     * @param cache 是否可以使用缓存
     */
    public <T> T get(String url, Map<String, String> params, Class<T> cls, boolean cache) throws IOException {
        // An empty response body yields null rather than an exception.
        return read(getJson(url, params, cache), cls);
    }

    public <T> List<T> getList(String url, Map<String, String> params, Class<T> cls) throws IOException {
        return getList(url, params, cls, true);
    }

    public <T> List<T> getList(String url, Map<String, String> params, Class<T> cls, boolean cache) throws IOException {
        String json = getJson(url, params, cache);
        // Builds a List-of-cls type so Jackson creates cls elements instead of maps. An empty body
        // gives null, not an empty list.
        return TextUtils.isEmpty(json) ? null
                : (List<T>) mMapper.readValue(json, mMapper.getTypeFactory().constructCollectionType(List.class, cls));
    }

    public <T> T post(String url, Object body, Class<T> cls) throws IOException {
        return post(url, null, body, cls, true);
    }

    public <T> T post(String url, Map<String, String> params, Object body, Class<T> cls) throws IOException {
        return post(url, params, body, cls, true);
    }

    /**
     * POST 的结果不缓存。
     */
    public <T> T post(String url, Map<String, String> params, Object body, Class<T> cls, boolean cache) throws IOException {
        RequestBody requestBody;
        // With params only, they are sent as a URL-encoded form with null values dropped. They are
        // then cleared so they are not also appended to the query string.
        if (body == null && params != null) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (param.getValue() != null) {
                    form.add(param.getKey(), param.getValue());
                }
            }
            requestBody = form.build();
            params = null;
        } else {
            // With a body, params stay in the query string and the body is JSON. With neither, an
            // empty JSON-typed body is still sent, so the request remains a POST.
            requestBody = RequestBody.create(JSON, body == null ? "" : toJson(body));
        }
        return read(execute(buildUrl(url, params), requestBody), cls);
    }

    public String toJson(Object value) throws IOException {
        return mMapper.writeValueAsString(value);
    }

    private <T> T read(String json, Class<T> cls) throws IOException {
        return TextUtils.isEmpty(json) ? null : mMapper.readValue(json, cls);
    }

    private String getJson(String url, Map<String, String> params, boolean cache) throws IOException {
        String fullUrl = buildUrl(url, params);
        // Caching needs both the caller's flag and a rule matching the bare URL, while the cache
        // key is the full URL with sorted parameters. The cache can still be null when no
        // application context is available.
        JsonDiskCache diskCache = cache && cacheAble(url) ? diskCache() : null;
        try {
            String json = execute(fullUrl, null);
            if (diskCache != null) {
                // The raw response text is stored, since JsonDiskCache keeps strings as they are.
                diskCache.put(fullUrl, json);
            }
            return json;
        } catch (HttpException e) {
            throw e;
        } catch (IOException e) {
            // If nothing is cached for this exact URL, or caching is off, the original network
            // error is rethrown.
            String cached = diskCache == null ? null : diskCache.getString(fullUrl);
            if (cached == null) {
                throw e;
            }
            return cached;
        }
    }

    private boolean cacheAble(String url) {
        for (CacheRule rule : mCacheRules) {
            if (rule.cacheAble(url)) {
                return true;
            }
        }
        return false;
    }

    private static JsonDiskCache diskCache() {
        Context context = AppFactory.instance().getApplicationContext();
        // The cache directory is chosen by the current organization id, so one organization's
        // cached replies are never read for another.
        return context == null ? null : JsonDiskCache.getInstance(context, GlobalVariables.getOrgId());
    }

    /**
     * 参数按名字排序加到查询串，值为 null 的参数不发送。
     */
    private static String buildUrl(String url, Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        // Uses & when the URL already has a query. Example: "/list?type=1" with {size: "20", page:
        // "2", q: null} gives "/list?type=1&page=2&size=20".
        char separator = url.indexOf('?') < 0 ? '?' : '&';
        // Copying into a TreeMap sorts by name, so the same parameters in any order give the same
        // URL and cache key.
        for (Map.Entry<String, String> param : new TreeMap<String, String>(params).entrySet()) {
            if (param.getValue() != null) {
                // Name and value are both form-encoded, so a space becomes + and & becomes %26.
                sb.append(separator).append(encode(param.getKey())).append('=').append(encode(param.getValue()));
                separator = '&';
            }
        }
        return sb.toString();
    }

    private static String encode(String s) {
        try {
            return java.net.URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 发送请求（地址在发送时经 ServerHostUtils 指向服务），返回响应体；非 2xx 时抛出 HttpException。
     */
    private String execute(String url, RequestBody postBody) throws IOException {
        // Parsing happens after ServerHostUtils rewrites the URL. A result OkHttp cannot parse
        // becomes a plain IOException, not an HttpException, so a GET may still fall back to its
        // cached copy.
        HttpUrl httpUrl = HttpUrl.parse(ServerHostUtils.toServerUrl(url));
        if (httpUrl == null) {
            throw new IOException("bad url " + url);
        }
        Request.Builder builder = new Request.Builder().url(httpUrl);
        // Headers are copied under the same lock that setDefaultHeader uses, so a request never
        // sees a half-replaced set. header() replaces any earlier value of the same name.
        synchronized (mDefaultHeaders) {
            for (Map.Entry<String, String> header : mDefaultHeaders.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        if (postBody != null) {
            builder.post(postBody);
        }
        Response response = mClient.newCall(builder.build()).execute();
        try {
            // The body is read before the status check so that an error reply's text can be
            // searched for a message. A null body counts as empty.
            String text = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) {
                throw new HttpException(errorMessage(response.code(), text));
            }
            return text;
        } finally {
            // Closing in finally releases the connection on both the success path and the
            // HttpException path.
            response.close();
        }
    }

    private String errorMessage(int code, String text) {
        try {
            JsonNode node = mMapper.readTree(text);
            // Names are tried in this order and the first non-null one wins. Example:
            // {"message":"token expired"} yields "token expired".
            for (String name : new String[]{"Message", "message", "ErrorMessage"}) {
                if (node != null && node.hasNonNull(name)) {
                    return node.get(name).asText();
                }
            }
        } catch (IOException e) {
            // 不是 JSON，使用状态码
        }
        // Reached when the body is not JSON or has none of these fields, giving for example "HTTP
        // 500".
        return "HTTP " + code;
    }
}
