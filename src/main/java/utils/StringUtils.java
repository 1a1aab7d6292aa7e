/*
 * Null-tolerant checks for empty and whitespace-only text.
 */
package utils;

/**
 * 字符串判断。
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * @return str 为 null 或长度为 0
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * @return str 为 null、为空或只有空白字符
     */
    public static boolean isBlank(CharSequence str) {
        if (str == null) {
            return true;
        }
        for (int i = 0; i < str.length(); i++) {
            // Character.isWhitespace decides, so a lone space is blank while a non-breaking space
            // is not.
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
