/*
 * Scores a search query against a person's names by feeding every candidate string into one
 * MatchBuilder and returning what its build() gives. Friends are matched on the remark name only.
 * Users are matched on user name and uid as plain text, and on nickname and real name together
 * with their pinyin forms.
 */
package com.nd.module_im.search_v2.match;

import com.github.stuxuhai.jpinyin.PinyinFormat;
import com.github.stuxuhai.jpinyin.PinyinHelper;
import com.nd.smartcan.accountclient.core.User;
import com.nd.smartcan.commons.util.language.MapHelper;

import nd.sdp.android.im.sdk.friend.Friend;

/**
 * 人名的匹配：好友备注，用户的昵称、用户名、实名与其拼音
 */
public final class NameMatcher {

    private NameMatcher() {
    }

    public static MatchResult matchFriend(String query, Friend friend) {
        if (friend == null) {
            return MatchResult.NO_MATCH;
        }
        return withPinyin(new MatchBuilder(query), friend.getRemarkName()).build();
    }

    public static MatchResult matchUser(String query, User user) {
        if (user == null) {
            return MatchResult.NO_MATCH;
        }
        // User name and numeric uid are matched as plain text. Nickname and the real_name entry of
        // the org extra info also get pinyin forms; a missing real_name arrives as null, which
        // withPinyin skips.
        MatchBuilder builder = new MatchBuilder(query).match(user.getUserName()).match(String.valueOf(user.getUid()));
        withPinyin(builder, user.getNickName());
        withPinyin(builder, MapHelper.getStringValueByKey(user.getOrgExInfo(), "real_name", null));
        return builder.build();
    }

    private static MatchBuilder withPinyin(MatchBuilder builder, String name) {
        if (name == null || name.isEmpty()) {
            return builder;
        }
        builder.match(name);
        try {
            // Full pinyin is joined with no separator and without tones, then the initials follow,
            // so a query in Latin letters can hit a Chinese name.
            builder.match(PinyinHelper.convertToPinyinString(name, "", PinyinFormat.WITHOUT_TONE));
            builder.match(PinyinHelper.getShortPinyin(name));
        } catch (Exception e) {
            // 不能转拼音时只比较名称
        }
        return builder;
    }
}
