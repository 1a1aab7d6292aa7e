/*
 * App factory component entry for settings. onInit loads config into ComponentConfig, builds the
 * settings pages, and registers with EventBus and the toast helper. It also reads the cache-clean
 * trigger and restores the tab flag from preferences. afterInit registers component events and,
 * when a positive interval is configured, schedules repeated cache clearing. Page lookups and
 * navigation go to ComponentPageFactory, and component events go to EventManager. Static fields,
 * shared app-wide, hold the tab badge bits, the new-version flag, the new tab count and the cache
 * trigger.
 */
package com.nd.setting.guide;

import android.content.Context;
import android.text.TextUtils;

import com.nd.setting.event.EventManager;
import com.nd.setting.event.entity.LanguageChangeEvent;
import com.nd.setting.helper.SettingPageHelper;
import com.nd.setting.helper.ToastHelper;
import com.nd.setting.helper.utils.SharePrefHelp;
import com.nd.setting.models.bean.ConfigItem;
import com.nd.setting.module.cache.CacheUtil;
import com.nd.smartcan.appfactory.appfactoryContextWrapper.SmcContext;
import com.nd.smartcan.appfactory.component.ComponentBase;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 设置组件（com.nd.social.appsetting）：设置页、语言、版本、缓存、日志上传、邀请好友、桌面快捷方式。
 * 设置标签的提示标记：1 有新版本，2 有新标签页。
 */
public class SettingComponent extends ComponentBase {

    private static final String KEY_TAB_FLAG = "setting_tab_flag";

    /**
     * Bitmask of tab badge reasons; saved under KEY_TAB_FLAG on every change and reloaded in
     * onInit.
     */
    private static int sTabFlag;
    private static boolean sHasNewVersion;
    private static int sNewTabNum;
    private static long sMaxClearCacheTriggerValue = CacheUtil.MAX_CLEAR_CACHE_TRIGGER_DEFAULT_VALUE;

    @Override
    public void onInit() {
        // Config must be loaded before SettingPageHelper reads it on the next line.
        ComponentConfig.INSTANCE.init(getComponentConfigBean());
        SettingPageHelper.INSTANCE.init(ComponentConfig.INSTANCE);
        // Paired with unregister in onDestroy; needed for onEvent to receive language changes.
        EventBus.getDefault().register(this);
        // A missing, blank or non-numeric value keeps the default.
        sMaxClearCacheTriggerValue = parseLong(getProperty("smartCleanCacheTriggerValue", null),
                CacheUtil.MAX_CLEAR_CACHE_TRIGGER_DEFAULT_VALUE);
        sTabFlag = SharePrefHelp.getInt(getContext(), KEY_TAB_FLAG, 0);
        ToastHelper.getInstance().register();
    }

    @Override
    public void afterInit() {
        EventManager.INSTANCE.registerEvent(getContext(), getId());
        // The interval is in milliseconds because it is added to currentTimeMillis. For example,
        // 3600000 first fires an hour from now and then repeats hourly; 0, a negative value or
        // unparsable text skips scheduling.
        long interval = parseLong(getProperty("smartCleanCacheTimeInterval", null), 0);
        if (interval > 0) {
            CacheUtil.startClearCacheBroadcast(getContext(), System.currentTimeMillis() + interval, interval);
        }
    }

    /**
     * 设置组件的事件交给 EventManager 处理
     */
    @Override
    protected MapScriptable receiveEvent(SmcContext smcContext, String handler, MapScriptable param) {
        return EventManager.INSTANCE.receiveEvent(smcContext, handler, param);
    }

    @Override
    public PageWrapper getPage(Context context, PageUri pageUri) {
        return ComponentPageFactory.INSTANCE.getPage(pageUri);
    }

    @Override
    public void goPage(Context context, PageUri pageUri) {
        ComponentPageFactory.INSTANCE.goPage(context, pageUri.getPageUrl());
    }

    @Override
    public void onDestroy() {
        ToastHelper.getInstance().unRegister();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 语言改变后按新语言重建内置的设置页
     */
    public void onEvent(LanguageChangeEvent event) {
        SettingPageHelper.INSTANCE.init(ComponentConfig.INSTANCE);
    }

    /**
     * Trims before parsing, so " 50 " gives 50; null, empty or non-numeric text gives
     * defaultValue.
     */
    private static long parseLong(String value, long defaultValue) {
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Sets bits without touching the others: flag 1 on state 2 gives 3. Synchronized so the
     * read-modify-write and the save don't interleave.
     */
    public static synchronized void setTabFlag(Context context, int flag) {
        sTabFlag |= flag;
        SharePrefHelp.saveInt(context, KEY_TAB_FLAG, sTabFlag);
    }

    /**
     * Clears only the given bits: clearing 1 from 3 leaves 2.
     */
    public static synchronized void clearTabFlag(Context context, int flag) {
        sTabFlag &= ~flag;
        SharePrefHelp.saveInt(context, KEY_TAB_FLAG, sTabFlag);
    }

    /**
     * True if any given bit is set, so checkTabFlag(3) is true when either 1 or 2 is.
     */
    public static synchronized boolean checkTabFlag(int flag) {
        return (sTabFlag & flag) != 0;
    }

    /**
     * Kept in memory only; unlike the tab flag, it is not saved.
     */
    public static void setHasNewVersion(boolean hasNewVersion) {
        sHasNewVersion = hasNewVersion;
    }

    public static boolean isHasNewVersion() {
        return sHasNewVersion;
    }

    public static void setNewTabNum(int newTabNum) {
        sNewTabNum = newTabNum;
    }

    public static int getNewTabNum() {
        return sNewTabNum;
    }

    /**
     * @return 缓存超过多少 MB 时自动清理（配置 smartCleanCacheTriggerValue），0 为不自动清理
     */
    public static long getmMaxClearCacheTriggerValue() {
        return sMaxClearCacheTriggerValue;
    }

    /**
     * Lists read from config during onInit; empty before that.
     */
    public static List<ConfigItem> getAppSettingConfigList() {
        return ComponentConfig.INSTANCE.getAppSettingConfigItems();
    }

    public static List<ConfigItem> getMoreConfigList() {
        return ComponentConfig.INSTANCE.getMoreConfigItems();
    }
}
