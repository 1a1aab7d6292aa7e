/*
 * Process-wide holder of the activity component's single-value properties, filled by
 * ActiveComponent.onInit through the package-private setter. A null map is swapped for an empty
 * one, so getComponentDataMap never returns null, and it hands out the live map itself.
 */
package com.nd.sdf.activityui;

import java.util.HashMap;
import java.util.Map;

/**
 * 活动组件的数据：组件配置的单值属性（如 com.amap.api.v2.apikey）。
 */
public final class ActActivityInstance {

    private static final ActActivityInstance INSTANCE = new ActActivityInstance();

    private Map<String, String> mComponentDataMap = new HashMap<String, String>();

    private ActActivityInstance() {
    }

    public static ActActivityInstance instance() {
        return INSTANCE;
    }

    public Map<String, String> getComponentDataMap() {
        return mComponentDataMap;
    }

    void setComponentDataMap(Map<String, String> componentDataMap) {
        mComponentDataMap = componentDataMap == null ? new HashMap<String, String>() : componentDataMap;
    }
}
