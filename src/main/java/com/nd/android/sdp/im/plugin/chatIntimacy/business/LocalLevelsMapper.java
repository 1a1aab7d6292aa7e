/*
 * Converts cached level rows into ChatLevelInfo models one by one with ChatLevelConverter, keeping
 * their order.
 */
package com.nd.android.sdp.im.plugin.chatIntimacy.business;

import com.nd.android.sdp.im.plugin.chatIntimacy.dao.db.entity.CachedChatLevel;
import com.nd.android.sdp.im.plugin.chatIntimacy.model.ChatLevelInfo;
import com.nd.android.sdp.im.plugin.chatIntimacy.utils.ChatLevelConverter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

class LocalLevelsMapper implements Func1<List<CachedChatLevel>, List<ChatLevelInfo>> {
    final ChatLevelBusinessImpl levelBusiness;

    LocalLevelsMapper(ChatLevelBusinessImpl levelBusiness) {
        this.levelBusiness = levelBusiness;
    }

    @Override
    public List<ChatLevelInfo> call(List<CachedChatLevel> levels) {
        // A new list is built on each call; an empty input gives an empty list.
        List<ChatLevelInfo> infos = new ArrayList<ChatLevelInfo>();
        for (CachedChatLevel level : levels) {
            infos.add(ChatLevelConverter.toLevelInfo(level));
        }
        return infos;
    }
}
