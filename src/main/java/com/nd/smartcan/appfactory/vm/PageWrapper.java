/*
 * Pairs the Activity class name a component resolved with the address that asked for it. It also
 * carries extra string parameters kept apart from the address's own query parameters.
 */
package com.nd.smartcan.appfactory.vm;

import java.util.HashMap;
import java.util.Map;

/**
 * 组件 getPage 的结果：要打开的 Activity 类名，及请求它的页面地址。
 */
public class PageWrapper {

    private final String mClassName;
    private final PageUri mPageUri;
    private final Map<String, String> mParam = new HashMap<String, String>();

    /**
     * Leaves the page address null, so callers of getPageUri must handle null.
     */
    public PageWrapper(String className) {
        this(className, null);
    }

    public PageWrapper(String className, PageUri pageUri) {
        mClassName = className;
        mPageUri = pageUri;
    }

    public String getClassName() {
        return mClassName;
    }

    public PageUri getPageUri() {
        return mPageUri;
    }

    /**
     * 打开页面时作为 Intent 的附加数据传给 Activity。
     */
    public void setParam(String key, String value) {
        mParam.put(key, value);
    }

    public Map<String, String> getParam() {
        return mParam;
    }
}
