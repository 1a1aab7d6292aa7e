package com.nd.smartcan.appfactory.vm;

/**
 * 组件 getPage 的结果：要打开的 Activity 类名，及请求它的页面地址。
 */
public class PageWrapper {

    private final String mClassName;
    private final PageUri mPageUri;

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
}
