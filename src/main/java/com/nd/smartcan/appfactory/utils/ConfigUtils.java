/*
 * Reads build-generated configuration by reflection: a name is appended to a fixed prefix to form
 * a class name, the class is instantiated, and its map or list is returned. getAppConfig merges
 * two such maps, and getComponentEntryMap builds per-language ComponentEntry lists. A missing
 * class is logged and treated as empty rather than failing. Every call re-creates the generated
 * objects; nothing is cached.
 */
package com.nd.smartcan.appfactory.utils;

import android.util.Log;

import com.nd.smartcan.appfactory.businessInterface.IJsonListCreator;
import com.nd.smartcan.appfactory.businessInterface.IJsonMapCreator;
import com.nd.smartcan.appfactory.component.ComponentEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 读取生成的配置类 com.nd.smartcan.appfactory.generate.G_*。
 */
public final class ConfigUtils {

    private static final String TAG = "ConfigUtils";
    private static final String GENERATE_PACKAGE = "com.nd.smartcan.appfactory.generate.G_";

    private ConfigUtils() {
    }

    /**
     * 按语言取组件列表：先取该语言，再取去掉“-”的写法（zh-CN → zhCN）。
     *
     * @return 组件列表，map 中没有该语言时为 null
     */
    public static List<ComponentEntry> getComponentEntries(HashMap<String, List<ComponentEntry>> map, String lang) {
        List<ComponentEntry> entries = map.get(lang);
        // "zh-CN" is tried first and, if it misses, "zhCN"; a null lang skips the retry.
        if (entries == null && lang != null) {
            entries = map.get(toClassLang(lang));
        }
        return entries;
    }

    /**
     * 为应用启用的每种语言建立组件列表（G_&lt;语言&gt;_components_build），key 为语言名。
     */
    public static HashMap<String, List<ComponentEntry>> getComponentEntryMap() {
        HashMap<String, List<ComponentEntry>> map = new HashMap<String, List<ComponentEntry>>();
        Object enabled = getAppConfig().get("language_enable");
        // Without a language_enable list the result is an empty map.
        if (!(enabled instanceof List)) {
            return map;
        }
        for (Object lang : (List) enabled) {
            // The class name drops dashes but the map key keeps the configured spelling, so class
            // G_zhCN_components_build is stored under "zh-CN".
            IJsonListCreator creator = (IJsonListCreator) newCreator(toClassLang(String.valueOf(lang)) + "_components_build");
            if (creator == null) {
                continue;
            }
            List<ComponentEntry> entries = new ArrayList<ComponentEntry>();
            for (Object descriptor : creator.createList()) {
                // Each list element must be a Map, otherwise the cast throws ClassCastException.
                entries.add(new ComponentEntry((Map<String, Object>) descriptor));
            }
            map.put(String.valueOf(lang), entries);
        }
        return map;
    }

    /**
     * @return 应用环境：G_app_app，其上覆盖 G_app_config
     */
    public static Map<String, Object> getAppConfig() {
        Map<String, Object> config = new LinkedHashMap<String, Object>(createMap("app_app"));
        // Keys in app_config overwrite the same keys from app_app, and those keys keep their
        // position from app_app.
        config.putAll(createMap("app_config"));
        return config;
    }

    /**
     * @param name G_ 之后的类名，如 app_announce、en_pages_pages
     * @return 配置树，没有该类时为空表
     */
    public static Map<String, Object> createMap(String name) {
        // A class that exists but does not implement IJsonMapCreator throws ClassCastException
        // here, outside the catch.
        IJsonMapCreator creator = (IJsonMapCreator) newCreator(name);
        return creator == null ? new LinkedHashMap<String, Object>() : creator.createMap();
    }

    /**
     * 语言名到类名中的写法：zh-CN → zhCN。
     */
    public static String toClassLang(String lang) {
        return lang.replace("-", "");
    }

    private static Object newCreator(String name) {
        try {
            return Class.forName(GENERATE_PACKAGE + name).newInstance();
        } catch (Exception e) {
            // Class-not-found and instantiation failures are caught, logged and turned into null.
            Log.w(TAG, "no generated config G_" + name + ": " + e);
            return null;
        }
    }
}
