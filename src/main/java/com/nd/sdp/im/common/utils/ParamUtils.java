/*
 * Static argument checks. checkNotNull returns its argument so it can be used inline, and
 * isListEmpty treats null the same as an empty collection.
 */
package com.nd.sdp.im.common.utils;

import java.util.Collection;

/**
 * 参数检查
 */
public final class ParamUtils {

    private ParamUtils() {
    }

    /**
     * @return 参数本身
     * @throws IllegalArgumentException 参数为 null
     */
    public static <T> T checkNotNull(T param, String message) {
        if (param == null) {
            throw new IllegalArgumentException(message);
        }
        return param;
    }

    public static boolean isListEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
