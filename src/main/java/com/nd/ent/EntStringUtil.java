/*
 * Text checks in which a string of only whitespace counts as empty.
 */
package com.nd.ent;

/**
 * 字符串工具。
 */
public final class EntStringUtil {

    private EntStringUtil() {
    }

    /**
     * @return null、空串或只有空白
     */
    public static boolean isEmpty(String str) {
        // trim removes characters up to U+0020 at both ends, so "  " counts as empty.
        return str == null || str.trim().length() == 0;
    }
}
