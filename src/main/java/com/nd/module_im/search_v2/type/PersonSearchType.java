/*
 * Builds the person result list in two tiers. Friends from FriendSearcher come first, in the order
 * it returns them. Then come account users not already present, sorted by match and then by name.
 * Uids in the optional filter are removed before the requested page is cut.
 */
package com.nd.module_im.search_v2.type;

import com.nd.module_im.search_v2.friend.FriendSearcher;
import com.nd.module_im.search_v2.match.MatchResult;
import com.nd.module_im.search_v2.match.NameMatcher;
import com.nd.module_im.search_v2.model.PersonSearchItem;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.core.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 联系人：好友与 UC 中的用户（按名称搜索），同一人只出现一次
 */
public class PersonSearchType extends SearchType {

    /** 从 UC 搜索的用户数上限 */
    private static final int MAX_USERS = 100;

    /**
     * @param filter 不显示的 uid，可为 null
     */
    public PersonSearchType(List<Long> filter) {
        mFilter = filter;
    }

    private final List<Long> mFilter;

    @Override
    public List<PersonSearchItem> search(String keyword, int offset, int count) {
        List<PersonSearchItem> all = new ArrayList<PersonSearchItem>();
        // The arguments -1 and 0 are passed to FriendSearcher as they stand; the combined list is
        // paged here later.
        List<PersonSearchItem> friends = new FriendSearcher().search(keyword, -1, 0);
        if (friends != null) {
            all.addAll(friends);
        }
        // If the user search throws, the friend results are still paged and returned.
        try {
            List<User> users = UCManager.getInstance().searchUser(keyword, 0, MAX_USERS);
            List<PersonSearchItem> found = new ArrayList<PersonSearchItem>();
            for (User user : users) {
                MatchResult result = NameMatcher.matchUser(keyword, user);
                // Users returned by the account search whose names do not match locally are ranked
                // as CONTAINS rather than dropped.
                PersonSearchItem item = PersonSearchItem.create(user,
                        result == MatchResult.NO_MATCH ? MatchResult.CONTAINS : result);
                // Duplicates are found through SearchItem.equals, which compares the uid string,
                // so a user who is also a friend keeps the friend entry.
                if (!all.contains(item)) {
                    found.add(item);
                }
            }
            Collections.sort(found);
            all.addAll(found);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mFilter != null) {
            // Walks backwards so that removing an index does not shift the entries still to be
            // checked.
            for (int i = all.size() - 1; i >= 0; i--) {
                if (mFilter.contains(all.get(i).getUid())) {
                    all.remove(i);
                }
            }
        }
        return new ArrayList<PersonSearchItem>(page(all, offset, count));
    }
}
