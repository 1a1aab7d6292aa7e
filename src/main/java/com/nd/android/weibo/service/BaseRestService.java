/*
 * Base for REST services. It wraps ClientResource calls so that every ResourceException surfaces
 * as a DaoException, and it offers static helpers for building URLs. Subclasses combine the base
 * URL constants with query(), join() and withOrg(), then call get, post or delete.
 */
package com.nd.android.weibo.service;

import com.fasterxml.jackson.core.type.TypeReference;
import com.nd.smartcan.commons.util.language.Json2Std;
import com.nd.smartcan.core.restful.ClientResource;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.frame.exception.DaoException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 微博服务与评论互动服务的 REST 调用（经应用的 REST 客户端，请求带当前用户的签名）。
 */
public abstract class BaseRestService {

    /** 微博服务的地址 */
    public static final String MICROBLOG_URL = "https://microblog.example/v0.1/";
    /** 评论、赞、踩、分享、计数与收藏服务的地址 */
    public static final String CMTIRT_URL = "https://cmtirt.example/v0.1/";

    /**
     * Deserializes the response into cls. A ResourceException is wrapped, so callers only need to
     * handle DaoException.
     */
    protected <T> T get(String url, Class<T> cls) throws DaoException {
        try {
            return new ClientResource(url).get(cls);
        } catch (ResourceException e) {
            throw new DaoException(e);
        }
    }

    /**
     * For generic result types, it fetches raw text and parses it with the shared Jackson mapper.
     * A null or blank body returns null, and parse errors become a DaoException with code 0.
     */
    protected <T> T get(String url, TypeReference<T> type) throws DaoException {
        try {
            String json = new ClientResource(url).get();
            return json == null || json.trim().isEmpty() ? null : Json2Std.getObectMapper().<T>readValue(json, type);
        } catch (ResourceException e) {
            throw new DaoException(e);
        } catch (IOException e) {
            throw new DaoException(0, e.getMessage());
        }
    }

    protected <T> T post(String url, Object body, Class<T> cls) throws DaoException {
        try {
            ClientResource resource = new ClientResource(url);
            // A null body is accompanied by an added {} field.
            if (body == null) {
                resource.addField("{}");
            }
            return resource.post(body, cls);
        } catch (ResourceException e) {
            throw new DaoException(e);
        }
    }

    protected <T> T delete(String url, Class<T> cls) throws DaoException {
        try {
            return new ClientResource(url).delete(cls);
        } catch (ResourceException e) {
            throw new DaoException(e);
        }
    }

    /**
     * @param pairs 参数名与值交替，值为 null 的参数略去
     * @return "?a=1&amp;b=2" 形式的查询串，没有参数时为空串
     */
    protected static String query(Object... pairs) {
        StringBuilder sb = new StringBuilder();
        // The bound i + 1 < length drops a trailing name that has no value. Names are appended as
        // given and only values are encoded; for example, query("a", 1, "b", null, "c", "x y")
        // gives ?a=1&c=x+y.
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            if (pairs[i + 1] == null) {
                continue;
            }
            sb.append(sb.length() == 0 ? '?' : '&').append(pairs[i]).append('=').append(encode(String.valueOf(pairs[i + 1])));
        }
        return sb.toString();
    }

    protected static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // The JVM is required to support UTF-8, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    /**
     * @return 以逗号连接的 id
     */
    protected static String join(Iterable<?> ids) {
        StringBuilder sb = new StringBuilder();
        for (Object id : ids) {
            // An empty iterable yields an empty string, and [1, 2, 3] yields 1,2,3.
            sb.append(sb.length() == 0 ? "" : ",").append(id);
        }
        return sb.toString();
    }

    /**
     * @return 加上组织参数的地址：在虚拟组织中时带上组织与虚拟组织
     */
    protected static String withOrg(String url, long orgId, long vorgId) {
        // A vorgId of 0 or less leaves the URL unchanged, even when orgId is set.
        if (vorgId <= 0) {
            return url;
        }
        // Example: x?a=1 with orgId 5 and vorgId 7 becomes x?a=1&org_id=5&vorg_id=7.
        return url + (url.contains("?") ? "&" : "?") + "org_id=" + orgId + "&vorg_id=" + vorgId;
    }
}
