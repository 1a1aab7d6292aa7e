package com.nd.im.contactscache;

import rx.Observable;

/**
 * 一种联系人的内存缓存
 */
public interface IContactMemoryCache {

    /**
     * @return 已在内存中的对象，没有时为 null（不加载）
     */
    Object getFromCache(String key);

    /**
     * 内存中没有时在订阅的线程上加载
     */
    Observable<CacheValue> get(String key);

    /**
     * 先给出已有的名称（没有时给出键），加载后再给出取得的名称
     */
    Observable<NameValue> getDisplayName(String key);

    /**
     * 之后每次名称变化（刷新）时给出新名称，不结束
     */
    Observable<NameValue> getKeepActionDisplayName(ContactCacheType type, String key);
}
