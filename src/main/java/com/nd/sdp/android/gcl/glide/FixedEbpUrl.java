/*
 * Wraps an image address for Glide. At request time the address is rewritten through
 * ServerHostUtils. The cache key is the address cut at the first '?', so copies that differ only
 * in their query share one cache entry.
 */
package com.nd.sdp.android.gcl.glide;

import com.bumptech.glide.load.model.GlideUrl;
import com.nd.smartcan.appfactory.utils.ServerHostUtils;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Glide 加载的图片地址：请求时按服务地址设置（ServerHostUtils）改写；缓存键不含查询参数，
 * 同一图片带不同参数（如令牌）时共用缓存。
 */
public class FixedEbpUrl extends GlideUrl {

    private final String mCacheKey;

    private FixedEbpUrl(String url) {
        super(url);
        int query = url.indexOf('?');
        // For example, "a/b.png?token=x" and "a/b.png?token=y" both get the key "a/b.png"; an
        // address without '?' is used whole.
        mCacheKey = query < 0 ? url : url.substring(0, query);
    }

    public static FixedEbpUrl from(String url) {
        return new FixedEbpUrl(url);
    }

    @Override
    public URL toURL() throws MalformedURLException {
        // The rewrite happens on each load, so the result follows the current server host settings
        // and the cache key stays unchanged.
        return new URL(ServerHostUtils.toServerUrl(toStringUrl()));
    }

    @Override
    public String getCacheKey() {
        return mCacheKey;
    }
}
