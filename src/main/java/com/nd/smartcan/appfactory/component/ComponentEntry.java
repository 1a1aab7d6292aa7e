/*
 * Read-only view over one component descriptor map from the generated config. A missing or non-map
 * section reads as an empty map and a missing component field as an empty string, so no getter
 * returns null.
 */
package com.nd.smartcan.appfactory.component;

import java.util.Collections;
import java.util.Map;

/**
 * 配置中的一个组件：namespace、name、属性与它发出的事件的订阅者。
 */
public class ComponentEntry {

    private final Map<String, Object> mDescriptor;

    /**
     * @param descriptor 组件描述表 {component:{name,namespace}, event, properties, version}
     */
    public ComponentEntry(Map<String, Object> descriptor) {
        mDescriptor = descriptor;
    }

    public String getNamespace() {
        return getComponentValue("namespace");
    }

    public String getName() {
        return getComponentValue("name");
    }

    /**
     * @return 组件id：namespace.name
     */
    public String getId() {
        // Namespace "a.b" with name "c" gives "a.b.c"; with no component section the id is just
        // ".".
        return getNamespace() + "." + getName();
    }

    public Map<String, Object> getProperties() {
        return getMap("properties");
    }

    /**
     * @return 事件名 → 订阅者列表
     */
    public Map<String, Object> getEvents() {
        return getMap("event");
    }

    private String getComponentValue(String key) {
        Object value = getMap("component").get(key);
        return value == null ? "" : String.valueOf(value);
    }

    private Map<String, Object> getMap(String key) {
        Object value = mDescriptor.get(key);
        // The empty fallback is immutable, so callers must not write into a returned map.
        return value instanceof Map ? (Map<String, Object>) value : Collections.<String, Object>emptyMap();
    }
}
