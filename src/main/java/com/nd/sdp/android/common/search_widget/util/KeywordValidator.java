/*
 * Checks search keywords: null, empty and whitespace-only strings fail, so " a " passes and "   "
 * does not.
 */
package com.nd.sdp.android.common.search_widget.util;

import android.text.TextUtils;

public final class KeywordValidator {

    private KeywordValidator() {
    }

    /**
     * @return 关键词去掉首尾空白后是否非空
     */
    public static boolean isValid(String keyword) {
        return keyword != null && !TextUtils.isEmpty(keyword.trim());
    }
}
