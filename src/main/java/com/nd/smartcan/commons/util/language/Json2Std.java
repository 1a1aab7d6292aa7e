/*
 * Configures a single Jackson ObjectMapper once at class load, skipping unknown JSON fields and
 * using the device's default time zone. The same instance is handed to every caller.
 */
package com.nd.smartcan.commons.util.language;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.TimeZone;

/**
 * 共用的 JSON 映射器：忽略未知字段，日期按本地时区。
 */
public final class Json2Std {

    private static final ObjectMapper sMapper = new ObjectMapper();

    static {
        sMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        sMapper.setTimeZone(TimeZone.getDefault());
    }

    private Json2Std() {
    }

    public static ObjectMapper getObectMapper() {
        return sMapper;
    }
}
