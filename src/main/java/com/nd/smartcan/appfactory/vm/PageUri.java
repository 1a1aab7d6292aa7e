/*
 * Splits a page address into protocol, component id, page name, trailing sequence and query, then
 * breaks the query into a key-value map. All parts are computed once in the constructor, and the
 * getters only return them.
 */
package com.nd.smartcan.appfactory.vm;

import android.net.Uri;
import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 页面地址：{@code <protocol>://<组件id>/<页面名>[/<序号>][?参数]}，如
 * {@code cmp://com.nd.sdp.uc_component/login}。
 */
public class PageUri {

    private final String mPageUrl;
    private String mProtocol = "";
    private String mPluginId = "";
    private String mPageName = "";
    private String mPageSeq = "";
    private String mQuery = "";
    private final Map<String, String> mParam = new LinkedHashMap<String, String>();

    public PageUri(String pageUrl) {
        // A null address is kept as empty text, so every part stays empty and no getter returns
        // null.
        mPageUrl = pageUrl == null ? "" : pageUrl;
        String rest = mPageUrl;
        int schemeEnd = rest.indexOf("://");
        // Without "://" the protocol stays empty and the whole text is read as component id and
        // path.
        if (schemeEnd >= 0) {
            mProtocol = rest.substring(0, schemeEnd);
            rest = rest.substring(schemeEnd + 3);
        }
        int queryStart = rest.indexOf('?');
        if (queryStart >= 0) {
            mQuery = rest.substring(queryStart + 1);
            rest = rest.substring(0, queryStart);
        }
        int pathStart = rest.indexOf('/');
        if (pathStart < 0) {
            mPluginId = rest;
        } else {
            mPluginId = rest.substring(0, pathStart);
            String path = rest.substring(pathStart + 1);
            int seqStart = path.indexOf('/');
            if (seqStart < 0) {
                mPageName = path;
            } else {
                mPageName = path.substring(0, seqStart);
                mPageSeq = path.substring(seqStart + 1);
            }
        }
        // An empty query splits into one empty piece, which is skipped. A key without "=" maps to
        // empty text. The split uses only the first "=", so "k=a=b" maps k to "a=b". A repeated
        // key keeps its first position but takes its last value.
        for (String pair : mQuery.split("&")) {
            if (TextUtils.isEmpty(pair)) {
                continue;
            }
            int eq = pair.indexOf('=');
            if (eq < 0) {
                mParam.put(pair, "");
            } else {
                mParam.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
    }

    public String getPageUrl() {
        return mPageUrl;
    }

    /**
     * @return 协议，如 cmp、http、local
     */
    public String getProtocol() {
        return mProtocol;
    }

    /**
     * @return 组件id，即 namespace.name
     */
    public String getPluginId() {
        return mPluginId;
    }

    public String getPageName() {
        return mPageName;
    }

    /**
     * @return 页面名之后的路径，如 avatar/123 中的 123；没有时为空串
     */
    public String getPageSeq() {
        return mPageSeq;
    }

    public String getQuery() {
        return mQuery;
    }

    /**
     * @return 参数表，值未经 URL 解码
     */
    public Map<String, String> getParam() {
        return mParam;
    }

    /**
     * @return URL 解码后的参数值，没有该参数时为 null
     */
    public String getParamHaveURLDecoder(String key) {
        String value = mParam.get(key);
        return value == null ? null : Uri.decode(value);
    }

    @Override
    public String toString() {
        return mPageUrl;
    }
}
