/*
 * Groups the types that CacheDao works with: a listener for asynchronous reads, and two thin
 * holders that pair a DataSourceDefine with the detail path or the list path.
 */
package com.nd.smartcan.frame.dao;

import android.os.Handler;

import com.nd.smartcan.frame.model.DataSourceDefine;

/**
 * 缓存的数据层定义与异步取数的回调。
 */
public final class CacheDefine {

    private CacheDefine() {
    }

    /**
     * 异步取数的回调：先给缓存的数据（及是否过期），需要时再给服务端的数据，最后 done。
     */
    public interface IDataRetrieveListener<T> {

        /**
         * @return 回调所在线程的 Handler，为 null 时在主线程回调
         */
        Handler getCallBackLooperHandler();

        /**
         * expire carries the entry's isExpired result at the moment of the read.
         */
        void onCacheDataRetrieve(T data, boolean expire);

        void onServerDataRetrieve(T data);

        void onException(Exception e);

        void done();
    }

    /**
     * 详情数据层
     */
    public static class DetailDataLayer<T> {

        private final DataSourceDefine mDefine;

        public DetailDataLayer(DataSourceDefine define) {
            mDefine = define;
        }

        /**
         * This define supplies the API template and the expire seconds that CacheDao reads.
         */
        public DataSourceDefine getDefine() {
            return mDefine;
        }
    }

    /**
     * 列表数据层
     */
    public static class ListDataLayer<T> {

        private final DataSourceDefine mDefine;

        public ListDataLayer(DataSourceDefine define) {
            mDefine = define;
        }

        public DataSourceDefine getDefine() {
            return mDefine;
        }
    }
}
