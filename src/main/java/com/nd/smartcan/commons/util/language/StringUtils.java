/*
 * Null-tolerant string checks and comparisons, plus number parsing that trims its input and
 * returns a fallback instead of throwing.
 */
package com.nd.smartcan.commons.util.language;

/**
 * 字符串工具。
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean equalsIgnoreCase(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    /**
     * @return 数值，不是数字时为 0
     */
    public static long toLong(String str) {
        return parseStringToLong(str, 0);
    }

    /**
     * Gives the same result as toLong.
     */
    public static long stringToLong(String str) {
        return parseStringToLong(str, 0);
    }

    /**
     * @return 数值，不是数字时为 0
     */
    public static int stringToInt(String str) {
        // Any failure, including null input or a value outside int range such as "3000000000",
        // yields 0.
        try {
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * @return 数值，不是数字时为 defaultValue
     */
    public static long parseStringToLong(String str, long defaultValue) {
        try {
            // Catching Exception also covers null input, whose trim throws before any parsing.
            return Long.parseLong(str.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
