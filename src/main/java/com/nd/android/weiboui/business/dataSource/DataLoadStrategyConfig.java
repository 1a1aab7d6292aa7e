/*
 * Holds a list loader's settings: where pages come from, whether the first page is cached, and a
 * handler for fetching extra data. Builder mutates a single instance and build returns it. The
 * defaults are cache-then-network with caching on.
 */
package com.nd.android.weiboui.business.dataSource;

import com.nd.android.weiboui.task.AsyncGetHandler;

/**
 * 取数策略：数据来源（0 只从服务端，1 只从缓存，2 先缓存后服务端）、是否缓存第一页、
 * 补取计数与收藏状态的处理者。
 */
public class DataLoadStrategyConfig {

    public static final int SOURCE_NET = 0;
    public static final int SOURCE_CACHE = 1;
    public static final int SOURCE_CACHE_AND_NET = 2;

    private int mGetDataSource = SOURCE_CACHE_AND_NET;
    /**
     * No Builder method sets this field, so configs made with Builder always keep caching enabled.
     */
    private boolean mIsNeedCache = true;
    private AsyncGetHandler mAsyncGetUserHandler;

    public int getmGetDataSource() {
        return mGetDataSource;
    }

    public boolean ismIsNeedCache() {
        return mIsNeedCache;
    }

    public AsyncGetHandler getmAsyncGetUserHandler() {
        return mAsyncGetUserHandler;
    }

    public static class Builder {

        /**
         * build returns this same instance rather than a copy. A setter called after build
         * therefore also changes the config already handed out.
         */
        private final DataLoadStrategyConfig mConfig = new DataLoadStrategyConfig();

        public Builder setGetDataSource(int source) {
            // No range check: values other than the three SOURCE constants are stored as given.
            mConfig.mGetDataSource = source;
            return this;
        }

        public Builder setAsyncGetUserHandler(AsyncGetHandler handler) {
            mConfig.mAsyncGetUserHandler = handler;
            return this;
        }

        public DataLoadStrategyConfig build() {
            return mConfig;
        }
    }
}
