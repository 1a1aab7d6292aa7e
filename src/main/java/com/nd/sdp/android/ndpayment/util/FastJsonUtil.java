/*
 * A single Jackson ObjectMapper is shared by every call; serialization errors reach the caller as
 * exceptions.
 */
package com.nd.sdp.android.ndpayment.util;

import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * JSON text of objects.
 */
public final class FastJsonUtil {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private FastJsonUtil() {
    }

    public static String obj2json(Object object) throws Exception {
        return MAPPER.writeValueAsString(object);
    }
}
