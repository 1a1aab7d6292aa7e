/*
 * Scores a user for search ordering by how well the nickname or username matches the main key and
 * the sub-key.
 */
package com.nd.sdp.uc.impl;

import com.nd.smartcan.accountclient.UserSortWeight;
import com.nd.smartcan.accountclient.core.User;

/**
 * 搜索用户的默认排序：昵称或用户名与主关键字相同者最前，以其开头者次之，包含者再次；
 * 次关键字同样计分但权重较小。
 */
public class SearchUserSortWeightImpl implements UserSortWeight {

    @Override
    public int sortWeight(User user, String sortKey, String subSortKey) {
        // Worked case: key "ann" and sub-key "li" with nickname "anna" (prefix, 2) and username
        // "li" (exact, 3) give 10*2+3=23; the sub-key adds at most 3, so a better main match
        // always ranks higher.
        return 10 * match(user, sortKey) + match(user, subSortKey);
    }

    private static int match(User user, String key) {
        if (key == null || key.length() == 0) {
            return 0;
        }
        int best = 0;
        for (String name : new String[]{user.getNickName(), user.getUserName()}) {
            if (name == null) {
                continue;
            }
            // Exact match scores 3, prefix 2, substring 1, with case-sensitive comparison; the
            // better of nickname and username counts.
            best = Math.max(best, name.equals(key) ? 3 : name.startsWith(key) ? 2 : name.contains(key) ? 1 : 0);
        }
        return best;
    }
}
