/*
 * Checks whether the default locale's language code is "ar", read afresh on each call.
 */
package utils;

import java.util.Locale;

/**
 * 界面语言。
 */
public final class LanguageUtils {

    private LanguageUtils() {
    }

    /**
     * @return 当前语言是阿拉伯语（界面从右到左）
     */
    public static boolean isArabic() {
        return "ar".equals(Locale.getDefault().getLanguage());
    }
}
