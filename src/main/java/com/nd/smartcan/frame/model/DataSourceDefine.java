/*
 * Holds the settings of one cached data source, set through chained with* calls that each return
 * the same instance and read back through matching getters; nothing here validates the values.
 */
package com.nd.smartcan.frame.model;

/**
 * 缓存数据源定义：请求地址模板（${参数}，列表另有 ${__start} ${__count}）、主键字段、
 * 排序字段、过期秒数、每页条数、最后一页的条件（返回条数不大于它）。
 */
public class DataSourceDefine {

    private String mApi;
    private String mKeyField;
    private String mSortField;
    /**
     * Seconds, stored as given; 0 until withExpire is called.
     */
    private int mExpire;
    /**
     * Items per page; 20 unless withPagesize replaces it.
     */
    private int mPagesize = 20;
    /**
     * Stays -1 until withLastPageCondition sets it.
     */
    private int mLastPageCondition = -1;

    public DataSourceDefine withApi(String api) {
        mApi = api;
        return this;
    }

    public DataSourceDefine withKeyField(String keyField) {
        mKeyField = keyField;
        return this;
    }

    public DataSourceDefine withSortField(String sortField) {
        mSortField = sortField;
        return this;
    }

    /**
     * @param expire 缓存有效秒数
     */
    public DataSourceDefine withExpire(int expire) {
        mExpire = expire;
        return this;
    }

    public DataSourceDefine withPagesize(int pagesize) {
        mPagesize = pagesize;
        return this;
    }

    public DataSourceDefine withLastPageCondition(int lastPageCondition) {
        mLastPageCondition = lastPageCondition;
        return this;
    }

    public String getApi() {
        return mApi;
    }

    public String getKeyField() {
        return mKeyField;
    }

    public String getSortField() {
        return mSortField;
    }

    public int getExpire() {
        return mExpire;
    }

    public int getPagesize() {
        return mPagesize;
    }

    public int getLastPageCondition() {
        return mLastPageCondition;
    }
}
