/*
 * Holds one shared Jackson ObjectMapper with default settings, which fail on unknown JSON
 * properties unless a class allows them, as ErrorX and ResponseX do.
 */
package com.nd.sdp.android.mixgateway.utils;

import com.fasterxml.jackson.databind.ObjectMapper;

public final class ObjectMapperUtils {

    private static final ObjectMapper sStrictMapper = new ObjectMapper();

    private ObjectMapperUtils() {
    }

    /**
     * @return 不接受未声明字段的 ObjectMapper（类上另有声明的除外）
     */
    public static ObjectMapper getStrictMapperInstance() {
        return sStrictMapper;
    }
}
