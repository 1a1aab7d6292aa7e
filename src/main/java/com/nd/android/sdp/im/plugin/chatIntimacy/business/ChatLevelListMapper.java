/*
 * Returns a copy of the level list sorted by ascending id, leaving the caller's list in its
 * original order.
 */
package com.nd.android.sdp.im.plugin.chatIntimacy.business;

import com.nd.android.sdp.im.plugin.chatIntimacy.model.ChatLevelInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.functions.Func1;

/**
 * 等级表按等级 id 排序
 */
class ChatLevelListMapper implements Func1<List<ChatLevelInfo>, List<ChatLevelInfo>> {
    final ChatLevelBusinessImpl levelBusiness;

    ChatLevelListMapper(ChatLevelBusinessImpl levelBusiness) {
        this.levelBusiness = levelBusiness;
    }

    @Override
    public List<ChatLevelInfo> call(List<ChatLevelInfo> levels) {
        // Collections.sort is stable, so levels with equal ids keep their input order.
        List<ChatLevelInfo> sorted = new ArrayList<ChatLevelInfo>(levels);
        Collections.sort(sorted, new Comparator<ChatLevelInfo>() {
            @Override
            public int compare(ChatLevelInfo a, ChatLevelInfo b) {
                // Ascending by id, e.g. ids 3 and 1 give 2, so 1 sorts first; the difference must
                // fit in an int for this order to hold.
                return a.getId() - b.getId();
            }
        });
        return sorted;
    }
}
