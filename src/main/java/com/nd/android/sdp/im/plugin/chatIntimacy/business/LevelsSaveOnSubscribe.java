/*
 * On subscribe, turns the server level items into CachedChatLevel rows and replaces the whole
 * local level table with them through the owning business's levelDao. It then emits the original
 * item list. A SQL failure is sent as onError and nothing is emitted.
 */
package com.nd.android.sdp.im.plugin.chatIntimacy.business;

import com.nd.android.sdp.im.plugin.chatIntimacy.dao.db.entity.CachedChatLevel;
import com.nd.android.sdp.im.plugin.chatIntimacy.dao.http.bean.ChatLevelItem;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * 等级表换入本地
 */
class LevelsSaveOnSubscribe implements Observable.OnSubscribe<List<ChatLevelItem>> {
    final ChatLevelBusinessImpl levelBusiness;
    final List<ChatLevelItem> items;

    LevelsSaveOnSubscribe(ChatLevelBusinessImpl levelBusiness, List<ChatLevelItem> items) {
        this.levelBusiness = levelBusiness;
        this.items = items;
    }

    @Override
    public void call(Subscriber<? super List<ChatLevelItem>> subscriber) {
        List<CachedChatLevel> levels = new ArrayList<CachedChatLevel>();
        for (ChatLevelItem item : items) {
            // Each row takes id, title, icon and status from one item; an empty item list hands an
            // empty row list to replaceAll.
            levels.add(new CachedChatLevel(item.getId(), item.getTitle(), item.getIcon(), item.getStatus()));
        }
        try {
            levelBusiness.levelDao.replaceAll(levels);
            // The items are emitted, not the rows, so downstream steps keep working with the
            // server form.
            subscriber.onNext(items);
            subscriber.onCompleted();
        } catch (SQLException e) {
            subscriber.onError(e);
        }
    }
}
