/*
 * Singleton that subscribes a settings view to app-factory events and answers them with small
 * MapScriptable results for the settings page. registerEvent binds each external event name to a
 * handler name for the given viewID, and receiveEvent switches on those handler names to reach one
 * private handler each. The catch-all name "socialSettingHandler" is first translated back through
 * smContext.getEventName() by handleOnGeneralEvent, which then re-enters receiveEvent. Handlers
 * share state through SettingComponent's static flags (new-version flag, tab flag, new tab count)
 * and the CacheManager singleton. They push UI refreshes by posting StatusRefreshEvent or
 * LanguageChangeEvent on the default EventBus, or by sending local broadcasts.
 */
package com.nd.setting.event;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.setting.event.entity.LanguageChangeEvent;
import com.nd.setting.guide.ComponentConfig;
import com.nd.setting.guide.ComponentPageFactory;
import com.nd.setting.guide.SettingComponent;
import com.nd.setting.helper.LanguageHelper;
import com.nd.setting.helper.ToastHelper;
import com.nd.setting.helper.utils.Utils;
import com.nd.setting.module.cache.CacheManager;
import com.nd.setting.module.cache.CacheUtil;
import com.nd.setting.module.setting.event.entity.StatusRefreshEvent;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.appfactoryContextWrapper.SmcContext;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.commons.util.helper.DateUtil;
import com.nd.smartcan.commons.util.logger.Logger;
import com.sdp.nd.social.settingui.R;

import de.greenrobot.event.EventBus;

import utils.EventAspect;

/**
 * The enum's single INSTANCE gives one shared dispatcher without any explicit locking or lazy
 * setup.
 */
public enum EventManager {
    INSTANCE;

    private static final String TAG = EventManager.class.getName();

    EventManager() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Each call passes the event name, the view it belongs to, and the handler name that
     * receiveEvent switches on. Only these handler names, not the event spellings, decide routing.
     * For example "event_appsettting_get_cache_info" reaches onClearCache, while
     * "event_setting_cache_info" reaches the cache-info handler.
     */
    public void registerEvent(Context context, String viewID) {
        // 语言改变后,通知manager对About内容进行刷新操作;
        AppFactory.instance().registerEvent(context, "event_app_language_changed", viewID, "appLanguageChanged", true);
        // Fetch一次语言,并将结果发送到界面显示.
        AppFactory.instance().registerEvent(context, "com.nd.social.appsetting.EVENT_STATUS_FETCH_LANGUAGE", viewID, "com.nd.social.appsetting.EVENT_STATUS_FETCH_LANGUAGE.Method", true);
        // The update-check request goes to onCheckUpdateVersion, which starts a check only when
        // the network is available.
        AppFactory.instance().registerEvent(context, "handler_app_update_event", viewID, "onCheckUpdateVersion", true);
        // 注册检测到是否有新版本的事件;
        AppFactory.instance().registerEvent(context, "cmp://com.nd.smartcan.appfactory.demo.main_component/check_have_new_version", viewID, "onCheckNewVersionResult", true);
        // 注册获取版本名称的事件;
        AppFactory.instance().registerEvent(context, "com.nd.social.appsetting.EVENT_FETCH_APP_VERSION_NAME", viewID, "onFetchAppVersionName", true);
        // 注册获取badge的事件
        AppFactory.instance().registerEvent(context, "com.nd.social.appsetting.EVENT_APP_NEW_VERSION_BADGE", viewID, "onAppNewVersionBadge", true);
        // 注册获取缓存信息的事件
        AppFactory.instance().registerEvent(context, "event_setting_cache_info", viewID, "handle_appsetting_get_cache_info", true);
        // 注册获取缓存大小的事件
        AppFactory.instance().registerEvent(context, "com.nd.social.appsetting.EVENT_GET_CACHE_SIZE", viewID, "onGetCacheSize", true);
        // 注册清理缓存的事件
        AppFactory.instance().registerEvent(context, "event_appsettting_get_cache_info", viewID, "onClearCache", true);
        //注册上传日志的事件
        AppFactory.instance().registerEvent(context, "com.nd.social.appsetting.EVENT_UPLOAD_LOG", viewID, "com.nd.social.appsetting.EVENT_UPLOAD_LOG.Method", true);
        //注册获取tab红点提示
        AppFactory.instance().registerEvent(context, "event_send_new_tab_count", viewID, "getNewTabCount", true);
    }

    /**
     * A null context or an empty event name yields null. A name matching no case also leaves
     * result null, so the caller gets null for anything unrecognised.
     */
    public MapScriptable receiveEvent(SmcContext smContext, String event, MapScriptable param) {
        if (smContext == null) {
            return null;
        }

        if (TextUtils.isEmpty(event)) {
            return null;
        }
        MapScriptable result = null;
        Context context = smContext.getContext();
        switch (event) {
            // 通用事件处理.
            case "socialSettingHandler":
                // Only this handler receives the SmcContext itself, because it needs the original
                // event name. The other handlers receive the plain Context taken once above.
                result = handleOnGeneralEvent(smContext, param);
                break;
            // 语言获取事件处理.
            case "com.nd.social.appsetting.EVENT_STATUS_FETCH_LANGUAGE.Method":
                result = handleOnLanguageFetchEvent(context, param);
                break;
            // 语言切换事件处理.
            case "appLanguageChanged":
                result = handleOnLanguageChangedEvent(context, param);
                break;
            case "checkNewVersion":
                result = handleOnCheckNewVersionEvent(context, param);
                break;
            // 检测版本事件处理
            case "onCheckUpdateVersion":
                result = handleOnCheckNewVersionCommonEvent(context, param);
                break;
            // 检测版本返回结果
            case "onCheckNewVersionResult":
                result = handleOnCheckNewVersionResultEvent(context, param);
                break;
            // 获取版本
            case "onFetchAppVersionName":
                result = handleOnGetVersionNameEvent(context, param);
                break;
            // 获取badge
            case "onAppNewVersionBadge":
                result = handleOnGetVersionBadgeEvent(context, param);
                break;
            // 清除缓存
            case "onClearCache":
                result = handleOnClearCacheEvent(context, param);
                break;

            case "onGetCacheSize":
                result = handleOnGetCacheSizeEvent(context, param);
                break;
            // 获取缓存信息
            case "handle_appsetting_get_cache_info":
                result = handleOnGetCacheInfoEvent(context, param);
                break;
            // 上传日志
            case "com.nd.social.appsetting.EVENT_UPLOAD_LOG.Method":
                result = handleOnUploadLogEvent(context, param);
                break;
            case "getNewTabCount":
                result = handleGetNewTabCountEvent(context, param);
                break;
        }
        return result;
    }

    private MapScriptable handleOnGeneralEvent(SmcContext smContext, MapScriptable param) {
        // Maps the raw event name to the handler name used in receiveEvent. For example
        // "handler_app_update_event" becomes "onCheckUpdateVersion" and ends in
        // handleOnCheckNewVersionCommonEvent. The check_new_version event is mapped here even
        // though registerEvent does not register it.
        String event = smContext.getEventName();
        if (TextUtils.isEmpty(event)) {
            return null;
        }
        String targetEvent = null;
        switch (event) {
            // 语言改变事件
            case "event_app_language_changed":
                targetEvent = "appLanguageChanged";
                break;
            // 点击检测新版本
            case "cmp://com.nd.smartcan.appfactory.demo.main_component/check_new_version":
                targetEvent = "checkNewVersion";
                break;
            // 检测版本
            case "handler_app_update_event":
                targetEvent = "onCheckUpdateVersion";
                break;
            case "cmp://com.nd.smartcan.appfactory.demo.main_component/check_have_new_version":
                targetEvent = "onCheckNewVersionResult";
                break;
            // 刷新版本名称
            case "com.nd.social.appsetting.EVENT_FETCH_APP_VERSION_NAME":
                targetEvent = "onFetchAppVersionName";
                break;
            // 刷新版本badge
            case "com.nd.social.appsetting.EVENT_APP_NEW_VERSION_BADGE":
                targetEvent = "onAppNewVersionBadge";
                break;
            // 清除缓存
            case "event_appsettting_get_cache_info":
                targetEvent = "onClearCache";
                 break;
            // 获取缓存大小
            case "com.nd.social.appsetting.EVENT_GET_CACHE_SIZE":
                targetEvent = "onGetCacheSize";
                 break;
            // 获取缓存
            case "event_setting_cache_info":
                targetEvent = "handle_appsetting_get_cache_info";
                 break;
             // 获取tab未读数
            case "event_send_new_tab_count":
                targetEvent = "getNewTabCount";
                break;
        }
        // An unmapped event leaves targetEvent null, and receiveEvent then returns null through
        // its empty-name check. No target equals "socialSettingHandler", so this re-entry cannot
        // recurse a second time.
        return receiveEvent(smContext, targetEvent, param);
    }

    /**
     * Returns {"status": translated name of the current app language}. Any exception from the
     * lookup turns the whole result into null, not an empty map.
     */
    private MapScriptable handleOnLanguageFetchEvent(Context context, MapScriptable param) {
        MapScriptable map = new MapScriptable();
        try {
            map.put("status", LanguageHelper.getInstance().getTranslateStrWithType(AppFactory.instance().getAppLanguageType()));
        } catch (Exception e) {
            map = null;
        }
        return map;
    }

    /**
     * Only notifies EventBus subscribers that the language changed; there is nothing to return to
     * the caller.
     */
    private MapScriptable handleOnLanguageChangedEvent(Context context, MapScriptable param) {
        EventBus.getDefault().post(new LanguageChangeEvent());
        return null;
    }
    /**
     * 检测到新版本后通知界面刷新提示
     *
     * @param context
     * @param param
     * @return
     */
    public MapScriptable handleOnCheckNewVersionEvent(Context context, MapScriptable param) {
        // A missing "have_new_version" fails on unboxing and a non-boolean fails the cast. Both
        // are swallowed, so nothing changes. When the value is true, the tab flag is set to 1, a
        // local broadcast carries newversion=true, and the version-name row is asked to refresh.
        // Unlike the result handler, this path leaves SettingComponent's new-version flag as it
        // was.
        if (null != param) {
            try {
                boolean whetherNewVersion = (boolean) param.get("have_new_version");
                Logger.i("checkNewVersiontime", DateUtil.getTime());
                if (whetherNewVersion) {
                    SettingComponent.setTabFlag(context, 1);
                    Intent mIntent = new Intent();
                    mIntent.setAction("com.nd.setting.ui.broadcast.newversion");
                    mIntent.putExtra("newversion", true);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(mIntent);
                    EventBus.getDefault().post(new StatusRefreshEvent("com.nd.social.appsetting.EVENT_FETCH_APP_VERSION_NAME"));
                }
            } catch (Exception e) {
                // eat it;
            }
        }
        return null;
    }

    private MapScriptable handleOnCheckNewVersionCommonEvent(Context context, MapScriptable param) {
        // Offline, the user gets a long toast and no check is started. Online, the
        // check_new_version event is fired with no parameters. The registered
        // check_have_new_version event is routed to handleOnCheckNewVersionResultEvent.
        if (Utils.isNetworkAvailable(context)) {
            AppFactory.instance().triggerEvent(context, "cmp://com.nd.smartcan.appfactory.demo.main_component/check_new_version", null);
        } else {
            Toast.makeText(context, context.getString(R.string.setting_network_unavailable), Toast.LENGTH_LONG).show();
        }
        return null;
    }
    private MapScriptable handleOnCheckNewVersionResultEvent(Context context, MapScriptable param) {
        //检测点击操作后的检测结果
        if (null != param) {
            // There is no try block here. A missing or non-boolean "have_new_version" throws out
            // of receiveEvent instead of being ignored.
            boolean whetherNewVersion = (boolean) param.get("have_new_version");
            Logger.i("checkNewVersiontime", DateUtil.getTime());
            if (whetherNewVersion) {
                SettingComponent.setTabFlag(context, 1);
                // The flag is written in both branches. handleOnGetVersionNameEvent and
                // handleOnGetVersionBadgeEvent read it to decide whether a "new" badge appears.
                SettingComponent.setHasNewVersion(true);
                // 检测到有新版本的时候需要显示bage
            } else {
                //you are already use the newest one
                //set flag show no update
                SettingComponent.setHasNewVersion(false);
            }
            // 需要更新bage
            EventBus.getDefault().post(new StatusRefreshEvent("com.nd.social.appsetting.EVENT_FETCH_APP_VERSION_NAME"));
        }
        return null;
    }

    /**
     * Builds {"status": formatted version name}, adding "badge" only while the new-version flag is
     * set. If the package lookup fails, the error is logged and null is returned instead of a map.
     */
    private MapScriptable handleOnGetVersionNameEvent(Context context, MapScriptable param) {
        Log.d(TAG, "onFetchAppVersionName");
        String versionName = null;
        try {
            String pckName = context.getPackageName();
            // Only versionName is read from the PackageInfo. The GET_CONFIGURATIONS flag does not
            // affect that field.
            PackageInfo info = context.getPackageManager().getPackageInfo(pckName, PackageManager.GET_CONFIGURATIONS);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e("handleOnGetVersionNameEvent", e.getMessage());
        }
        MapScriptable result = null;
        if (versionName != null) {
            result = new MapScriptable();
            String strFmt = context.getString(R.string.setting_version_name_format_in_root_page);
            result.put("status", String.format(strFmt, versionName));
            if (SettingComponent.isHasNewVersion()) {
                result.put("badge", context.getString(R.string.setting_version_badge_new));
            }
        }
        return result;
    }

    /**
     * Returns a map holding only "badge" when a new version is flagged. Otherwise it returns null
     * rather than an empty map.
     */
    private MapScriptable handleOnGetVersionBadgeEvent(Context context, MapScriptable param) {
        Log.d(TAG, "onAppNewVersionBadge");
        MapScriptable result = null;
        if (SettingComponent.isHasNewVersion()) {
            result = new MapScriptable();
            result.put("badge", context.getString(R.string.setting_version_badge_new));
        }
        return result;
    }

    /**
     * Statistics, deletion and the success toast share one try block. A failure in any step skips
     * the steps after it, for example no toast when deleteCache throws.
     */
    private MapScriptable handleOnClearCacheEvent(Context context, MapScriptable param) {
        // 清除缓存
        Log.d(TAG, "onClearCache");

        try {
            EventAspect.statisticsEvent(context, "social_setting_clickClearCache", null);
            CacheManager.instance().deleteCache(context);
            ToastHelper.show(R.string.setting_clear_cache_success);
        } catch (Exception e) {
            // eat it;
        }
        // Posted even when clearing failed, so the cache-size row always re-reads the current
        // size.
        EventBus.getDefault().post(new StatusRefreshEvent("com.nd.social.appsetting.EVENT_GET_CACHE_SIZE"));
        return null;
    }

    /**
     * A null param returns null before any cache work is done.
     */
    private MapScriptable handleOnGetCacheInfoEvent(Context context, MapScriptable param) {
        if (null == param) {
            return null;
        }
        // 获取缓存大小
        CacheManager cacheManager = CacheManager.instance();
        // Cache info is refreshed before the total size and file set are read into
        // settingCacheSize and pathsSet.
        cacheManager.getCacheInfo(context);
        MapScriptable hm = new MapScriptable();
        hm.put("settingCacheSize", cacheManager.getTotalsize());
        hm.put("pathsSet", cacheManager.getCacheFileSet());
        EventBus.getDefault().post(new StatusRefreshEvent("com.nd.social.appsetting.EVENT_GET_CACHE_SIZE"));
        return hm;
    }

    /**
     * 获取缓存文件的大小
     *
     * @param context
     * @param param
     * @return
     */
    private MapScriptable handleOnGetCacheSizeEvent(Context context, MapScriptable param) {
        // Reports the formatted cache size under "status" and may trigger an automatic clear.
        Log.d(TAG, "onGetCacheSize");

        CacheManager mCacheManager;
        String strCacheSize = null;
        mCacheManager = CacheManager.instance();
        if (mCacheManager != null) {
            mCacheManager.getCacheInfo(context);
            // Only a positive total is formatted. A total of 0 leaves strCacheSize null, which
            // becomes "" below.
            if (mCacheManager.getTotalsize() > 0) {
                strCacheSize = CacheUtil.formatSize(mCacheManager.getTotalsize());
            }
            long triggerClearTime = SettingComponent.getmMaxClearCacheTriggerValue();
            // When CacheUtil judges the total over the trigger value from SettingComponent, the
            // cache is cleared without UI. The returned status still shows the size measured
            // before that clear.
            if (CacheUtil.isNeedClearCache(mCacheManager.getTotalsize(), triggerClearTime)) {
                mCacheManager.clearCacheNoUI(context, new CacheManager.ClearCacheCallback() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void onClearCompleted() {
                        Log.d(TAG, "onGetCacheSize->onClearCompleted");
                        // After the background clear finishes, a new size request is posted so the
                        // row shows the reduced size.
                        EventBus.getDefault().post(new StatusRefreshEvent("com.nd.social.appsetting.EVENT_GET_CACHE_SIZE"));
                    }
                });
            }
        }
        // Guarantees "status" is never null; the UI receives "" when there is no size to show.
        if (TextUtils.isEmpty(strCacheSize)) {
            strCacheSize = "";
        }
        MapScriptable result = new MapScriptable();
        result.put("status", strCacheSize);
        return result;
    }

    private MapScriptable handleOnUploadLogEvent(Context context, MapScriptable param) {
        // Opens the upload-log page; the caller gets no data back.
        ComponentPageFactory.INSTANCE.goPage(context, "cmp://com.nd.social.appsetting/upload_log");
        return null;
    }

    /**
     * Stores the count from "new_tab_num" whether or not it is positive. For example 3 with tab
     * config enabled also sets tab flag 2 and broadcasts newtabnum=1, while 0 is only stored. A
     * missing or non-integer value throws inside the try and is swallowed, so nothing is stored.
     */
    private MapScriptable handleGetNewTabCountEvent(Context context, MapScriptable param) {
        if (param != null) {
            try {
                int newTabCount = (int) param.get("new_tab_num");
                SettingComponent.setNewTabNum(newTabCount);
                if (SettingComponent.getNewTabNum() > 0 && ComponentConfig.INSTANCE.isShowTabConfig()) {
                    SettingComponent.setTabFlag(context, 2);
                    Intent mIntent = new Intent();
                    // This reuses the new-version broadcast action, so receivers tell the two
                    // cases apart by the newversion or newtabnum extra.
                    mIntent.setAction("com.nd.setting.ui.broadcast.newversion");
                    mIntent.putExtra("newtabnum", 1);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(mIntent);
                }
            } catch (Exception e) {
                // eat it;
            }
        }
        return null;
    }
}
