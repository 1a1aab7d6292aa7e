/*
 * Reads typed values from an untyped Map, returning the caller's default when the map or the value
 * is missing, or when the value cannot be read as the wanted type.
 */
package com.nd.smartcan.commons.util.language;

import java.util.Map;

/**
 * 从 Map 中按类型取值。
 */
public final class MapHelper {

    private MapHelper() {
    }

    /**
     * @return key 的数值（数字或数字文本），没有或不是数字时为 defaultValue
     */
    public static long getLongValueByKey(Map map, String key, long defaultValue) {
        if (map == null) {
            return defaultValue;
        }
        Object value = map.get(key);
        // Numbers are truncated by longValue, so 3.9 gives 3. Other values go through their text,
        // so " 42" gives 42 and "4.2" gives the default.
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        return value == null ? defaultValue : StringUtils.parseStringToLong(String.valueOf(value), defaultValue);
    }

    /**
     * @return key 的文本，没有时为 defaultValue
     */
    public static String getStringValueByKey(Map map, String key, String defaultValue) {
        if (map == null || map.get(key) == null) {
            return defaultValue;
        }
        return String.valueOf(map.get(key));
    }
}
