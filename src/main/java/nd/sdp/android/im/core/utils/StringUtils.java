/*
 * Converts text to a long and uses 0 for null, blank or non-numeric input, so callers never see a
 * parse exception.
 */
package nd.sdp.android.im.core.utils;

/**
 * 字符串工具
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * @return 字符串表示的整数，不是整数时为 0
     */
    public static long getLong(String value) {
        if (value == null) {
            return 0;
        }
        try {
            // Trimming first lets " 42 " parse as 42; input like "4.2" or a value past the long
            // range throws and yields 0.
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
