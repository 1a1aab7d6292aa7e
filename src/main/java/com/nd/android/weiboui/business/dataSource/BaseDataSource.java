/*
 * Lets a list screen set a load strategy once and then request pages. A pull refresh restarts from
 * the first page, and results come back through GetDataCallback.
 */
package com.nd.android.weiboui.business.dataSource;

/**
 * 列表的数据来源：按取数策略从本地缓存和（或）服务端取一页。
 */
public interface BaseDataSource {

    void setDataLoadStrategyConfig(DataLoadStrategyConfig config);

    /**
     * @param isPullRefresh 从第一页重新取
     */
    void getData(boolean isPullRefresh, GetDataCallback callback);
}
