/*
 * A read-only view over one properties map. Plain values are read as strings with defaults, list
 * values as indexed groups of maps, and map values as keyed groups. Values pass through
 * String.valueOf, so numbers and booleans from JSON come back as their text.
 */
package com.nd.smartcan.appfactory.Config.Bean;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 以配置树中的 properties 表为内容的配置项。
 */
public class ConfigBean implements IConfigBean {

    private final String mConfigId;
    private final Map<String, Object> mProperties;

    public ConfigBean(String configId, Map<String, Object> properties) {
        mConfigId = configId;
        // A null map becomes an empty one, so every getter returns its default. A non-null map is
        // used as given, so getProperties exposes the caller's map.
        mProperties = properties == null ? new LinkedHashMap<String, Object>() : properties;
    }

    @Override
    public String getConfigId() {
        return mConfigId;
    }

    @Override
    public String getProperty(String key) {
        return getProperty(key, null);
    }

    @Override
    public String getProperty(String key, String defaultValue) {
        Object value = mProperties.get(key);
        // Non-string values are converted, for example Integer 3 becomes "3".
        return value == null ? defaultValue : String.valueOf(value);
    }

    @Override
    public boolean getPropertyBool(String key, boolean defaultValue) {
        String value = getProperty(key, null);
        // A blank value gives the default. Otherwise only "true" (any case) gives true, so "1" or
        // "yes" gives false, not the default.
        if (value == null || value.trim().length() == 0) {
            return defaultValue;
        }
        return Boolean.parseBoolean(value.trim());
    }

    @Override
    public int getPropertyInt(String key, int defaultValue) {
        String value = getProperty(key, null);
        if (value == null) {
            return defaultValue;
        }
        try {
            // " 42 " gives 42, while "4.5" or a value outside the int range gives the default.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    @Override
    public int getGroupItemCount(String group) {
        Object value = mProperties.get(group);
        return value instanceof List ? ((List) value).size() : 0;
    }

    @Override
    public String getProperty(String group, int index, String key) {
        Object value = mProperties.get(group);
        // A group that is not a list, an index out of range, or an item that is not a map gives
        // null rather than an exception.
        if (value instanceof List && index >= 0 && index < ((List) value).size()) {
            Object item = ((List) value).get(index);
            if (item instanceof Map) {
                Object itemValue = ((Map) item).get(key);
                return itemValue == null ? null : String.valueOf(itemValue);
            }
        }
        return null;
    }

    @Override
    public String getGroupProperty(String group, String key) {
        Object value = mProperties.get(group);
        if (value instanceof Map) {
            Object groupValue = ((Map) value).get(key);
            return groupValue == null ? null : String.valueOf(groupValue);
        }
        return null;
    }

    @Override
    public HashMap<String, String> getAllSingleProperty() {
        HashMap<String, String> single = new HashMap<String, String>();
        for (Map.Entry<String, Object> entry : mProperties.entrySet()) {
            // List and map values are left out, and a null value is stored as the text "null".
            if (!(entry.getValue() instanceof List) && !(entry.getValue() instanceof Map)) {
                single.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return single;
    }

    /**
     * @return 配置内容，供需要整棵配置的页面（如主页的 tab 列表）读取
     */
    public Map<String, Object> getProperties() {
        return mProperties;
    }
}
