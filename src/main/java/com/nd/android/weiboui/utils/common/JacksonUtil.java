/*
 * Reads and writes JSON with one shared ObjectMapper that ignores unknown properties, so extra
 * fields in the input do not cause a failure. Empty input and null objects return null without
 * touching the mapper. Any IOException is logged and turned into null, so callers cannot tell bad
 * JSON from missing input.
 */
package com.nd.android.weiboui.utils.common;

import android.text.TextUtils;
import android.util.Log;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

/**
 * JSON 与对象的转换；转换失败时记日志并返回 null。
 */
public final class JacksonUtil {

    private static final String TAG = "JacksonUtil";
    /**
     * Shared by all calls; an ObjectMapper is thread-safe once configured, which is why configure
     * runs only here.
     */
    private static final ObjectMapper sMapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private JacksonUtil() {
    }

    public static <T> T readValue(String json, Class<T> cls) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return sMapper.readValue(json, cls);
        } catch (IOException e) {
            Log.w(TAG, "readValue " + cls.getSimpleName() + ": " + e.getMessage());
            return null;
        }
    }

    /**
     * Generic targets such as lists need a TypeReference because a Class cannot carry type
     * parameters.
     */
    public static <T> T readValue(String json, TypeReference<T> type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return sMapper.readValue(json, type);
        } catch (IOException e) {
            Log.w(TAG, "readValue " + type.getType() + ": " + e.getMessage());
            return null;
        }
    }

    public static String toJSon(Object object) {
        if (object == null) {
            return null;
        }
        try {
            return sMapper.writeValueAsString(object);
        } catch (IOException e) {
            Log.w(TAG, "toJSon: " + e.getMessage());
            return null;
        }
    }
}
