/*
 * Helper for blank-string checks.
 */
package com.nd.hy.elearnig.certificate.sdk.utils;

/**
 * 字符串判断。
 */
public final class StringUtil {

    private StringUtil() {
    }

    /**
     * @return null、空串或只有空白时为 true
     */
    public static boolean isBlank(String str) {
        // trim removes characters up to and including space. A string of only tabs or newlines
        // therefore counts as blank.
        return str == null || str.trim().length() == 0;
    }
}
