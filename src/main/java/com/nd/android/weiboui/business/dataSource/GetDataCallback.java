package com.nd.android.weiboui.business.dataSource;

import com.nd.smartcan.frame.exception.DaoException;

import java.util.List;

/**
 * 取到一页数据（在取数的线程回调）。
 */
public interface GetDataCallback<T> {

    /**
     * @param data    数据，出错时为 null
     * @param isCache 来自本地缓存
     * @param e       最近一次服务端的错误，没有时为 null
     */
    void getDataCallback(List<T> data, boolean isCache, DaoException e);
}
