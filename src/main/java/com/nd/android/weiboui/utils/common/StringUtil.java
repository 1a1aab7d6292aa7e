/*
 * Joins image ids into one comma-separated string.
 */
package com.nd.android.weiboui.utils.common;

/**
 * 字符串工具。
 */
public final class StringUtil {

    private StringUtil() {
    }

    /**
     * @return 以逗号连接的图片id，如 "a,b,c"
     */
    public static String convertArrayToImageStr(String[] ids) {
        StringBuilder builder = new StringBuilder();
        for (String id : ids) {
            // The separator depends on the builder's length, so an empty first id suppresses the
            // next comma: {"", "b"} gives "b". An empty array gives an empty string.
            if (builder.length() > 0) {
                builder.append(',');
            }
            builder.append(id);
        }
        return builder.toString();
    }
}
