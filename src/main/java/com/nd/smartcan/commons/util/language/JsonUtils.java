/*
 * Reads JSON text into an instance of a given class through the shared mapper; malformed input
 * throws IOException.
 */
package com.nd.smartcan.commons.util.language;

import java.io.IOException;

/**
 * JSON 与对象互转。
 */
public final class JsonUtils {

    private JsonUtils() {
    }

    public static <T> T json2pojo(String json, Class<T> clazz) throws IOException {
        return Json2Std.getObectMapper().readValue(json, clazz);
    }
}
