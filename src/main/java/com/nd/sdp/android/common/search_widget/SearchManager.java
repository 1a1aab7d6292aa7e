/*
 * Process-wide search registry: the single enum instance maps provider codes to provider classes
 * and portal codes to lists of provider codes, and launches the search screens. Both maps are
 * first filled from the app's manifest meta-data when INSTANCE is first touched, then changed
 * through the register and unregister methods. Each start method checks its arguments, logs and
 * returns on bad input, and hands off to SearchActivity or StateLessSearchActivity. SearchActivity
 * reads the provider map to turn a portal's codes into fragment classes.
 */
package com.nd.sdp.android.common.search_widget;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.nd.sdp.android.common.search_widget.provider.ISearchProvider;
import com.nd.sdp.android.common.search_widget.provider.ISearchProviderSelector;
import com.nd.sdp.android.common.search_widget.stateless.IStateLessSearchCondition;
import com.nd.sdp.android.common.search_widget.stateless.StateLessSearchActivity;
import com.nd.sdp.im.common.utils.ParamUtils;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.AppFactory;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 搜索模块入口
 */
public enum SearchManager {

    INSTANCE;

    /**
     * ConcurrentHashMap rejects null keys and values; the register methods filter those out before
     * putting.
     */
    private Map<String, Class<? extends ISearchProvider>> searchProviderMap = new ConcurrentHashMap<>();
    private Map<String, List<String>> portalProviderCodes = new ConcurrentHashMap<>();

    SearchManager() {
        // Runs once, on first use of INSTANCE, so manifest entries are read only at that moment.
        loadMetaData();
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @DebugLog
    private void loadMetaData() {
        Context context = AppFactory.instance().getApplicationContext();
        // With no application context yet, both maps stay empty, and the manifest is not reread
        // later.
        if (context == null) {
            return;
        }
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(
                    context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle dataBundle = applicationInfo.metaData;
            if (dataBundle == null) {
                return;
            }
            // Entries are matched by string value: "search-provider" marks a key of the form
            // code:class-name, and "search-portal" marks a key of the form portal:codeA|codeB.
            // Other values are skipped.
            for (String s : dataBundle.keySet()) {
                Object obj = dataBundle.get(s);
                if (obj == null || !(obj instanceof String)) {
                    continue;
                }
                if ("search-portal".equals(obj)) {
                    parsePortalItem(s);
                }
                if ("search-provider".equals(obj)) {
                    parseProviderItem(s);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void parseProviderItem(String item) {
        try {
            // Example: key "news:pkg.NewsProvider" registers code "news" to that class. A key
            // without a colon, or a class that cannot be loaded, throws inside the try and is only
            // logged; the cast itself is unchecked.
            String[] parts = item.split(":");
            registerSearchProvider(parts[0], (Class<? extends ISearchProvider>) Class.forName(parts[1]));
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("SearchManager", "parseSearchProviderItem # " + item + ", failed");
        }
    }

    private void parsePortalItem(String item) {
        try {
            String[] parts = item.split(":");
            List<String> portalProviderList = new ArrayList<>();
            // Example: "main:news| chat" yields portal "main" with ["news", "chat"]; codes are
            // trimmed but not de-duplicated within one key.
            String[] items = parts[1].split("\\|");
            for (String s : items) {
                portalProviderList.add(s.trim());
            }
            String portalCode = parts[0];
            // A portal seen again is merged: new codes are appended in first-seen order and
            // existing ones kept.
            if (portalProviderCodes.keySet().contains(portalCode)) {
                List<String> oldList = portalProviderCodes.get(portalCode);
                for (String newItem : portalProviderList) {
                    if (!oldList.contains(newItem)) {
                        oldList.add(newItem);
                    }
                }
                portalProviderCodes.put(portalCode, oldList);
            } else {
                portalProviderCodes.put(portalCode, portalProviderList);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("SearchManager", "parseSearchPortalItem # " + item + ", failed");
        }
    }

    public Map<String, Class<? extends ISearchProvider>> getSearchProviderMap() {
        // Returns the live map, not a copy; codes missing from it simply get no class.
        return searchProviderMap;
    }

    public void startSearchActivity(Context context, String searchPortalCode) {
        // 搜索页面与 searchPortalCode 绑定
        // 根据 searchPortalCode 查询效果：
        // 根据配置信息得到配置的搜索来源 searchProviderCodes，也得到搜索框提示信息/默认搜索关键词等信息
        // 根据是否为空，得到是否显示 默认页面
        // 根据搜索来源的数量，得到搜索结果：更多搜索页面，或聚合式搜索结果页面
        if (context == null) {
            Log.w("SearchManager", "context null, startSearchActivity failed");
            return;
        }
        if (TextUtils.isEmpty(searchPortalCode)) {
            Log.w("SearchManager", "searchPortalCode null, startSearchActivity failed");
            return;
        }
        // An unknown portal passes null codes, and a non-ArrayList list is dropped by
        // startWithPortal; the keyword is always empty here.
        SearchActivity.startWithPortal(context, searchPortalCode,
                portalProviderCodes.get(searchPortalCode), "");
    }

    /**
     * 以指定的搜索来源和搜索条件打开无状态搜索界面
     */
    public void startStateLessSearchActivity(Context context, List<String> searchProviderCodes, IStateLessSearchCondition stateLessSearchCondition) {
        if (context == null) {
            Log.w("SearchManager", "context null, startStateLessSearchActivity failed");
            return;
        }
        if (ParamUtils.isListEmpty(searchProviderCodes)) {
            Log.w("SearchManager", "providerCodes empty, startStateLessSearchActivity failed");
            return;
        }
        if (stateLessSearchCondition == null) {
            Log.w("SearchManager", "stateLessSearchCondition null, startStateLessSearchActivity failed");
            return;
        }
        StateLessSearchActivity.start(context, searchProviderCodes, stateLessSearchCondition);
    }

    public void innerStartSearchActivity(Context context, List<String> searchProviderCodes, String keyword) {
        if (context == null) {
            Log.w("SearchManager", "context null, innerStartSearchActivity failed");
            return;
        }
        if (ParamUtils.isListEmpty(searchProviderCodes)) {
            Log.w("SearchManager", "providers empty, innerStartSearchActivity failed");
            return;
        }
        if (TextUtils.isEmpty(keyword)) {
            Log.w("SearchManager", "keyword empty, innerStartSearchActivity failed");
            return;
        }
        // Same checks as SearchActivity.startWithProviders, but here each failure is logged.
        SearchActivity.startWithProviders(context, searchProviderCodes, keyword);
    }

    /**
     * 注册 搜索提供方
     *
     * @param searchSourceCode          搜索来源的代号，已注册的代号不会被覆盖
     * @param searchProviderClassStr    搜索提供方的类
     */
    public void registerSearchProvider(String searchSourceCode, Class<? extends ISearchProvider> searchProviderClassStr) {
        if (TextUtils.isEmpty(searchSourceCode)) {
            Log.w("SearchManager", "searchSourceCode empty, registerSearchProvider failed");
            return;
        }
        if (searchProviderClassStr == null) {
            Log.w("SearchManager", searchSourceCode + ", searchProviderClass null, registerSearchProvider failed");
            return;
        }

        // Provider module config check.
        ISearchProviderSelector selector = null;
        try {
            // A class that is not an ISearchProviderSelector, or cannot be built with a no-arg
            // constructor, is still registered: the exception is swallowed and selector stays
            // null. Only a selector reporting inactive is rejected, and each call creates one
            // throwaway instance.
            selector = (ISearchProviderSelector) searchProviderClassStr.newInstance();
        } catch (Exception ignore) {
        }

        if (selector != null && !selector.isActive()) {
            Log.d("SearchManager", searchSourceCode + " config as not active");
            return;
        }

        // First registration wins; unregister a code before registering a different class for it.
        if (!searchProviderMap.keySet().contains(searchSourceCode)) {
            searchProviderMap.put(searchSourceCode, searchProviderClassStr);
        }
    }

    /**
     * 取消注册 搜索提供方
     *
     * @param searchSourceCode
     */
    public void unRegisterSearchProvider(String searchSourceCode) {
        if (TextUtils.isEmpty(searchSourceCode)) {
            Log.w("SearchManager", "searchProviderCode empty, unRegisterSearchProvider failed");
            return;
        }
        searchProviderMap.remove(searchSourceCode);
    }

    /**
     * 注册搜索配置
     *
     * @param searchPortalCode 搜索配置代号，不能为空
     * @param defaultSearchProviderCodes 默认搜索源的配置，不能为空
     */
    public void registerSearchPortal(String searchPortalCode, List<String> defaultSearchProviderCodes) {
        if (TextUtils.isEmpty(searchPortalCode)) {
            Log.w("SearchManager", "searchPortalCode empty, registerSearchPortal failed");
            return;
        }
        if (ParamUtils.isListEmpty(defaultSearchProviderCodes)) {
            Log.w("SearchManager", searchPortalCode + ", defaultSearchProviderCodes empty, registerSearchPortal failed");
            return;
        }
        // First registration wins and, unlike manifest parsing, lists are not merged. The caller's
        // list object is stored as given, so later changes to it show up here.
        if (!portalProviderCodes.keySet().contains(searchPortalCode)) {
            portalProviderCodes.put(searchPortalCode, defaultSearchProviderCodes);
        }
    }
}
