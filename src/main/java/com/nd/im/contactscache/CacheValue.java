/*
 * Pairs a cache key with the object loaded for it, which is null when nothing was found. toValue
 * gives an Rx mapping that drops the key and keeps only that object.
 */
package com.nd.im.contactscache;

import android.support.v4.util.Pair;

import rx.functions.Func1;

/**
 * 缓存的一项：键与取得的对象（取不到时为 null）
 */
public class CacheValue extends Pair<String, Object> {

    public CacheValue(String key, Object value) {
        super(key, value);
    }

    /**
     * @return 取出缓存对象的映射
     */
    public static Func1<CacheValue, Object> toValue() {
        return new Func1<CacheValue, Object>() {
            @Override
            public Object call(CacheValue cacheValue) {
                return cacheValue.second;
            }
        };
    }
}
