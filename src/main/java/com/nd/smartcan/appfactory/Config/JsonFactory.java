/*
 * Turns a config file path into the name of its generated config class and returns that class's
 * map through ConfigUtils.createMap.
 */
package com.nd.smartcan.appfactory.Config;

import com.nd.smartcan.appfactory.utils.ConfigUtils;

import java.util.Map;

/**
 * 按配置文件路径取生成的配置：/app/app.json 对应 G_app_app，/en/pages/pages.json 对应 G_en_pages_pages。
 */
public class JsonFactory {

    /**
     * @return 配置树，没有该配置时为空表
     */
    public Map<String, Object> getMapByPath(String path) {
        // A path without the leading slash works too: "app/app.json" loses ".json", giving
        // "app/app" and then "app_app".
        String name = path.startsWith("/") ? path.substring(1) : path;
        if (name.endsWith(".json")) {
            name = name.substring(0, name.length() - ".json".length());
        }
        return ConfigUtils.createMap(name.replace('/', '_'));
    }
}
