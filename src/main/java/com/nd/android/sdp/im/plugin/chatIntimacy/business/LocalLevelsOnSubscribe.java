/*
 * Reads every cached level row through the owning business's levelDao and emits the list once, or
 * completes without emitting when the table is empty.
 */
package com.nd.android.sdp.im.plugin.chatIntimacy.business;

import com.nd.android.sdp.im.plugin.chatIntimacy.dao.db.entity.CachedChatLevel;

import java.sql.SQLException;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * 本地的等级表，没有时不发出（由服务端的补上）
 */
class LocalLevelsOnSubscribe implements Observable.OnSubscribe<List<CachedChatLevel>> {
    final ChatLevelBusinessImpl levelBusiness;

    LocalLevelsOnSubscribe(ChatLevelBusinessImpl levelBusiness) {
        this.levelBusiness = levelBusiness;
    }

    @Override
    public void call(Subscriber<? super List<CachedChatLevel>> subscriber) {
        try {
            List<CachedChatLevel> levels = levelBusiness.levelDao.queryAll();
            // Skipping an empty list means an operator such as concat or switchIfEmpty placed
            // after this sees no item at all, rather than an empty table.
            if (!levels.isEmpty()) {
                subscriber.onNext(levels);
            }
            subscriber.onCompleted();
        } catch (SQLException e) {
            // Database errors end the stream with onError, and no list is emitted.
            subscriber.onError(e);
        }
    }
}
