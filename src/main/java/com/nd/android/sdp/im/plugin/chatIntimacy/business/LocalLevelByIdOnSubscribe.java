/*
 * Emits the locally cached level with levelId, read through the owning business's levelDao, then
 * completes; a SQL failure becomes onError instead.
 */
package com.nd.android.sdp.im.plugin.chatIntimacy.business;

import com.nd.android.sdp.im.plugin.chatIntimacy.dao.db.entity.CachedChatLevel;

import java.sql.SQLException;

import rx.Observable;
import rx.Subscriber;

/**
 * 本地的一个等级，没有时为 null
 */
class LocalLevelByIdOnSubscribe implements Observable.OnSubscribe<CachedChatLevel> {
    final ChatLevelBusinessImpl levelBusiness;
    final int levelId;

    LocalLevelByIdOnSubscribe(ChatLevelBusinessImpl levelBusiness, int levelId) {
        this.levelBusiness = levelBusiness;
        this.levelId = levelId;
    }

    @Override
    public void call(Subscriber<? super CachedChatLevel> subscriber) {
        try {
            // Whatever queryById returns is passed to onNext as it is, null included, so a missing
            // level arrives as an item rather than as an empty stream.
            subscriber.onNext(levelBusiness.levelDao.queryById(levelId));
            subscriber.onCompleted();
        } catch (SQLException e) {
            subscriber.onError(e);
        }
    }
}
