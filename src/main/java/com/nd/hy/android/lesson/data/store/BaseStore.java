/*
 * Contract for data that has a local copy alongside a server source.
 */
package com.nd.hy.android.lesson.data.store;

import rx.Observable;

/**
 * 有本地保存的数据：bind 随本地数据更新发出，query 读一次本地，network 从服务端取并保存。
 */
public interface BaseStore<T> {

    Observable<T> bind();

    Observable<T> query();

    Observable<T> network();

    void saveToDisk(T data);
}
