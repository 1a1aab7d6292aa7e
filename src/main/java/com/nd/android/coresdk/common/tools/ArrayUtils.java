/*
 * Static helper that treats a null collection the same as an empty one.
 */
package com.nd.android.coresdk.common.tools;

import java.util.Collection;

/**
 * 集合工具
 */
public final class ArrayUtils {

    private ArrayUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
