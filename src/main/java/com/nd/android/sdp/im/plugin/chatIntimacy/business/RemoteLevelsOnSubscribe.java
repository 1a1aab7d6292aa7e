/*
 * Is the source of the level fetch. On subscribe it calls the business object's HTTP client on the
 * subscribing thread, emits the single resulting list, then completes.
 */
package com.nd.android.sdp.im.plugin.chatIntimacy.business;

import com.nd.android.sdp.im.plugin.chatIntimacy.dao.http.bean.ChatLevelItem;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * 服务端的等级表
 */
class RemoteLevelsOnSubscribe implements Observable.OnSubscribe<List<ChatLevelItem>> {
    final ChatLevelBusinessImpl levelBusiness;

    RemoteLevelsOnSubscribe(ChatLevelBusinessImpl levelBusiness) {
        this.levelBusiness = levelBusiness;
    }

    @Override
    public void call(Subscriber<? super List<ChatLevelItem>> subscriber) {
        try {
            subscriber.onNext(levelBusiness.httpClient.getLevels(null));
            subscriber.onCompleted();
        } catch (DaoException e) {
            subscriber.onError(e);
        }
    }
}
