/*
 * Small static rules for conversation search: which entities to skip and how to clean a query.
 */
package com.nd.module_im.search_v2.conversation;

import java.util.Locale;

import nd.sdp.android.im.sdk.im.enumConst.MessageEntity;

final class SearchHelper {

    private SearchHelper() {
    }

    /**
     * @return 不参与搜索的会话对象（群成员身份的会话、未知的）
     */
    static boolean isExcluded(MessageEntity entity) {
        // A null entity counts as excluded, as does GROUP_MEMBER.
        return entity == null || entity == MessageEntity.GROUP_MEMBER;
    }

    /**
     * @return 去掉首尾空白、转为小写的搜索词
     */
    static String normalizeQuery(String query) {
        // Example: "  Zhang " becomes "zhang", and null becomes "".
        return query == null ? "" : query.trim().toLowerCase(Locale.getDefault());
    }
}
