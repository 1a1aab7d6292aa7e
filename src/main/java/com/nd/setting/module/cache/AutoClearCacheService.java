/*
 * As an IntentService, it handles each intent in turn on a worker thread. It acts only on intents
 * tagged with CacheUtil's clear-cache marker. It measures the cache through CacheManager and
 * deletes it when CacheUtil.isNeedClearCache says the total has passed the trigger value.
 */
package com.nd.setting.module.cache;

import android.app.IntentService;
import android.content.Intent;

/**
 * 自动清理缓存：缓存超过 MAX_CLEAR_CACHE_TRIGGER_VALUE（MB）时清理。
 */
public class AutoClearCacheService extends IntentService {

    public AutoClearCacheService() {
        super("AutoClearCacheService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || !CacheUtil.AUTO_CLEAR_CACHE_TAG.equals(intent.getStringExtra(CacheUtil.AUTO_CLEAR_CACHE_KEY))) {
            return;
        }
        // When the extra is missing, CacheUtil's default trigger value is used.
        long maxTriggerValue = intent.getLongExtra(CacheUtil.MAX_CLEAR_CACHE_TRIGGER_VALUE,
                CacheUtil.MAX_CLEAR_CACHE_TRIGGER_DEFAULT_VALUE);
        CacheManager cacheManager = CacheManager.instance();
        // getCacheInfo must run first, because getTotalsize only returns the size from the most
        // recent stat.
        cacheManager.getCacheInfo(this);
        if (CacheUtil.isNeedClearCache(cacheManager.getTotalsize(), maxTriggerValue)) {
            cacheManager.deleteCache(this);
        }
    }
}
