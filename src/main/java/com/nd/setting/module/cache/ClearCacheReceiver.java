/*
 * On each broadcast it starts CacheUtil's automatic clearing with the trigger value held by
 * SettingComponent, and ignores the intent itself.
 */
package com.nd.setting.module.cache;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nd.setting.guide.SettingComponent;

/**
 * 定时清理缓存的闹钟到时：启动自动清理。
 */
public class ClearCacheReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        CacheUtil.autoClearCache(context, SettingComponent.getmMaxClearCacheTriggerValue());
    }
}
