/*
 * Acts as an RxJava flatMap step: it passes the level list fetched from the server to
 * ChatLevelBusinessImpl.saveChatLevels, and the stream continues with the Observable that the save
 * returns.
 */
package com.nd.android.sdp.im.plugin.chatIntimacy.business;

import com.nd.android.sdp.im.plugin.chatIntimacy.dao.http.bean.ChatLevelItem;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * 服务端的等级表先存入本地
 */
class RemoteLevelsFlatFunc implements Func1<List<ChatLevelItem>, Observable<List<ChatLevelItem>>> {
    final ChatLevelBusinessImpl levelBusiness;

    RemoteLevelsFlatFunc(ChatLevelBusinessImpl levelBusiness) {
        this.levelBusiness = levelBusiness;
    }

    @Override
    public Observable<List<ChatLevelItem>> call(List<ChatLevelItem> items) {
        return levelBusiness.saveChatLevels(items);
    }
}
